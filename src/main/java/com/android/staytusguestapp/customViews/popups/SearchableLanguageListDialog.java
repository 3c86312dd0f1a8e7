/*
 * Shows languages in a two-column searchable grid and passes the tapped one to a handler before
 * closing. Construction first reorders the list so a set of common languages leads, then builds
 * the window and views. Typing in the search view filters through the adapter's filter, and a tap
 * comes back through onLanguageSelection. The caller's list is reordered in place and handed to
 * the adapter, so the caller and the adapter see the same order.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.otherModels.Language;
import com.android.staytusguestapp.utils.generalUtils.ItemOffsetDecoration;
import com.android.staytusguestapp.utils.generalUtils.LanguageListAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchableLanguageListDialog extends Dialog implements SearchView.OnQueryTextListener, SearchView.OnCloseListener, LanguageListAdapter.onLanguageSelection {

    private SearchableItem _searchableItem;
    private OnSearchTextChanged _onSearchTextChanged;
    private DialogInterface.OnClickListener _onClickListener;
    private final Context mContext;
    private final LanguageSectionHandler mHandler;
    private static final String ITEMS = "items";
    private SearchView _searchView;
    /**
     * This is the same list object the caller passed in, not a copy.
     */
    private ArrayList<Language> mListItem;
    private String _strTitle;
    private String mSubTitle;
    private ImageView mCloseView;
    private TextView mSubTitleTextView;
    private LanguageListAdapter mListAdapter;
    private RecyclerView mListViewItems;

    public SearchableLanguageListDialog(Context context ,ArrayList<Language> items , LanguageSectionHandler handler) {
        super(context);
        this.mContext=context;
        this.mHandler = handler;
        init(items);
    }

    public static SearchableLanguageListDialog newInstance(Context context ,ArrayList<Language> items , LanguageSectionHandler handler){
        return  new SearchableLanguageListDialog(context,items,handler);
    }

    /**
     * Moves each named language that is found to a fixed slot and marks it as a top language.
     * Lookup uses the list's indexOf, so a match rests on how Language defines equals against an
     * object that holds only a name. Slots are absolute. With all six present, the order becomes
     * arabic, chinese, english, french, spanish, russian, because spanish is also put at 4 and
     * pushes russian to 5. If an earlier language is missing, a later one lands after whatever
     * item holds the lower slots.
     */
    private void updateList(){
        Language arabic = new Language();
        arabic.setName("arabic");
        int index = mListItem.indexOf(arabic);
        Log.d("MAS","updateList arabicIndex:"+index);
        if(index!=-1){
            Language language = mListItem.get(index);
            language.setTopLanguage(true);
            // Removing the item before inserting it keeps it from appearing twice.
            mListItem.remove(language);
            mListItem.add(0, language);
        }

        Language chinese = new Language();
        chinese.setName("chinese");
        int indexChinese = mListItem.indexOf(chinese);
        if(indexChinese!=-1){
            Language language = mListItem.get(indexChinese);
            language.setTopLanguage(true);
            mListItem.remove(language);
            mListItem.add(1, language);
        }

        Language english = new Language();
        english.setName("english");
        int indexEnglish = mListItem.indexOf(english);
        if(indexEnglish!=-1){
            Language language = mListItem.get(indexEnglish);
            language.setTopLanguage(true);
            mListItem.remove(language);
            mListItem.add(2, language);
        }



        Language french = new Language();
        french.setName("french");
        // The variable indexChinese is reused here for french, russian and spanish.
        indexChinese = mListItem.indexOf(french);
        if(indexChinese!=-1){
            Language language = mListItem.get(indexChinese);
            language.setTopLanguage(true);
            mListItem.remove(language);
            mListItem.add(3, language);
        }

        Language russian = new Language();
        russian.setName("russian");
        indexChinese = mListItem.indexOf(russian);
        if(indexChinese!=-1){
            Language language = mListItem.get(indexChinese);
            language.setTopLanguage(true);
            mListItem.remove(language);
            mListItem.add(4, language);
        }

        Language spanish = new Language();
        spanish.setName("spanish");
        indexChinese = mListItem.indexOf(spanish);
        if(indexChinese!=-1){
            Language language = mListItem.get(indexChinese);
            language.setTopLanguage(true);
            mListItem.remove(language);
            mListItem.add(4, language);
        }
    }

    private void init(ArrayList<Language> items) {
        try {
            // Without a context, no window or views are built.
            if (mContext == null || getContext() == null) {
                return;
            }
            mListItem = items;
            // Reordering happens before the adapter exists, so the first bind already shows the
            // top languages first.
            updateList();

            // Must come before setContentView.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            setContentView(R.layout.language_list_dialog);

            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Each call replaces the soft-input mode, so the window ends with
            // SOFT_INPUT_STATE_HIDDEN.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


            setCancelable(true);
            setData();

        } catch (Exception e) {
            // Any failure during setup is printed and swallowed, which can leave a dialog without
            // content.
            e.printStackTrace();

        }
    }

    public void setTitle(String strTitle) {
        _strTitle = strTitle;
    }

    public void setOnSearchableItemClickListener(SearchableItem searchableItem) {
        this._searchableItem = searchableItem;
    }

    public void setOnSearchTextChangedListener(OnSearchTextChanged onSearchTextChanged) {
        _onSearchTextChanged = onSearchTextChanged;
    }

    private void setData() {

        SearchManager searchManager = (SearchManager) mContext.getSystemService(Context.SEARCH_SERVICE);
        _searchView = findViewById(R.id.search);
        // The context must be an Activity. Any other context throws ClassCastException, which init
        // catches, leaving setup unfinished.
        _searchView.setSearchableInfo(searchManager
                .getSearchableInfo(((Activity) mContext).getComponentName()));
        _searchView.setIconifiedByDefault(false);
        _searchView.setOnQueryTextListener(this);
        _searchView.setOnCloseListener(this);
        // Clearing focus, together with the hide call below, keeps the keyboard closed when the
        // dialog opens.
        _searchView.clearFocus();

        mCloseView = findViewById(R.id.close_image_view);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(_searchView.getWindowToken(), 0);

        mListViewItems = findViewById(R.id.listItems);
        mListViewItems.setLayoutManager(new GridLayoutManager(mContext,2));
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(20);
        mListViewItems.addItemDecoration(itemOffsetDecoration);

        mSubTitleTextView = findViewById(R.id.sub_title);

        mListAdapter = new LanguageListAdapter(mContext, mListItem, this);

        mListViewItems.setAdapter(mListAdapter);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {




        // Submitting only closes the keyboard, because filtering has already run as the text
        // changed.
        hideKeyboard(_searchView);
        _searchView.clearFocus();
        // Returning true marks the submit as handled, so the SearchView doesn't launch a search of
        // its own.
        return true;
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // An empty query reaches the filter as null rather than as an empty string.
        if (TextUtils.isEmpty(s))
            mListAdapter.getFilter().filter(null);
        else
            mListAdapter.getFilter().filter(s);


        // The optional listener is called after the filter request, with the raw text.
        if (_onSearchTextChanged != null)
            _onSearchTextChanged.onSearchTextChanged(s);


        return true;
    }

    @Override
    public void onLanguageSelection(Language item) {
        // The handler is optional, and the dialog closes either way.
        if (mHandler != null) {
            mHandler.onLanguageSelection(item);
        }
        dismiss();


    }

    public interface OnSearchTextChanged {

        /**
         * It will be called once search text changes
         *
         * @param strText Search query text
         */
        void onSearchTextChanged(String strText);
    }


    public interface SearchableItem<T> extends Serializable {
        void onSearchableItemClicked(T item, int position);
    }

    @Override
    public boolean onClose() {
        // Returning false lets the SearchView run its default close behaviour.
        return false;
    }

    public interface LanguageSectionHandler {
        void onLanguageSelection(Language item);
    }
}
