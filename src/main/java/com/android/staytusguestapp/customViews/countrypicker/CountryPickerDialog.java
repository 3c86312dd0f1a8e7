/*
 * Shows every country from DIALING_CODES in a searchable list and reports the one the user taps.
 * The constructor builds the sorted list once into allCountries. shownCountries is the filtered
 * subset that CountryAdapter reads, refilled by filter on each change to the search text. The
 * order in init matters: the window feature is requested before the content is set, and the lists
 * and adapter exist before the search listener can call filter.
 */
package com.android.staytusguestapp.customViews.countrypicker;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.android.staytusguestapp.databinding.CountryPickerBinding;
import com.android.staytusguestapp.databinding.ItemCountryBinding;
import com.blongho.country_data.World;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Searchable list of countries with their flags. Picking one reports it to the callbacks and
 * closes the dialog.
 */
public class CountryPickerDialog extends Dialog {

    /**
     * ISO code and dialing code of every listed country; names come from the device locale.
     */
    private static final String DIALING_CODES = "af93,ax358,al355,dz213,as1,ad376,ao244,ai1,aq672,ag1,ar54,am374,aw297,"
            + "au61,at43,az994,bs1,bh973,bd880,bb1,by375,be32,bz501,bj229,bm1,bt975,bo591,ba387,bw267,br55,io246,"
            + "vg1,bn673,bg359,bf226,bi257,kh855,cm237,ca1,cv238,ky1,cf236,td235,cl56,cn86,cx61,cc61,co57,km269,"
            + "ck682,cr506,hr385,cu53,cw599,cy357,cz420,cd243,dk45,dj253,dm1,do1,tl670,ec593,eg20,sv503,gq240,"
            + "er291,ee372,sz268,et251,fk500,fo298,fj679,fi358,fr33,gf594,pf689,ga241,gm220,ge995,de49,gh233,"
            + "gi350,gr30,gl299,gd1,gp590,gu1,gt502,gg44,gn224,gw245,gy592,ht509,hn504,hk852,hu36,is354,in91,"
            + "id62,ir98,iq964,ie353,im44,il972,it39,ci225,jm1,jp81,je44,jo962,kz7,ke254,ki686,xk383,kw965,"
            + "kg996,la856,lv371,lb961,ls266,lr231,ly218,li423,lt370,lu352,mo853,mg261,mw265,my60,mv960,ml223,"
            + "mt356,mh692,mq596,mr222,mu230,yt262,mx52,fm691,md373,mc377,mn976,me382,ms1,ma212,mz258,mm95,"
            + "na264,nr674,np977,nl31,nc687,nz64,ni505,ne227,ng234,nu683,nf672,kp850,mk389,mp1,no47,om968,pk92,"
            + "pw680,ps970,pa507,pg675,py595,pe51,ph63,pn64,pl48,pt351,pr1,qa974,cg242,re262,ro40,ru7,rw250,"
            + "bl590,sh290,kn1,lc1,mf590,pm508,vc1,ws685,sm378,st239,sa966,sn221,rs381,sc248,sl232,sg65,sx1,"
            + "sk421,si386,sb677,so252,za27,kr82,ss211,es34,lk94,sd249,sr597,sj47,se46,ch41,sy963,tw886,tj992,"
            + "tz255,th66,tg228,tk690,to676,tt1,tn216,tr90,tm993,tc1,tv688,vi1,ug256,ua380,ae971,gb44,us1,"
            + "uy598,uz998,vu678,va39,ve58,vn84,wf681,eh212,ye967,zm260,zw263";

    /**
     * May be null; a tap then only closes the dialog.
     */
    private final CountryPickerCallbacks callbacks;
    private final String headingCountryCode;
    /**
     * false shows plain names.
     */
    private final boolean showDialingCode;
    /**
     * Sorted by name, with the optional heading country moved first; built once in the
     * constructor.
     */
    private final List<Country> allCountries = new ArrayList<>();
    /**
     * Subset of allCountries in the same order; the list rows read from it.
     */
    private final List<Country> shownCountries = new ArrayList<>();
    private CountryAdapter adapter;

    public CountryPickerDialog(Activity activity, CountryPickerCallbacks callbacks) {
        this(activity, callbacks, null, false);
    }

    /**
     * @param headingCountryCode ISO code of a country listed first, or null for plain A to Z order
     * @param showDialingCode    true adds the dialing code to each name, e.g. "France (+33)"
     */
    public CountryPickerDialog(Activity activity, CountryPickerCallbacks callbacks, String headingCountryCode, boolean showDialingCode) {
        super(activity);
        this.callbacks = callbacks;
        this.headingCountryCode = headingCountryCode;
        this.showDialingCode = showDialingCode;
        init();
    }

    private void init() {
        // Android requires window features to be requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        CountryPickerBinding binding = CountryPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadCountries();
        shownCountries.addAll(allCountries);
        adapter = new CountryAdapter();
        binding.countryPickerListview.setAdapter(adapter);
        binding.countryPickerListview.setOnItemClickListener((parent, view, position, id) -> {
            // position counts rows of the filtered list, so the country is read from
            // shownCountries.
            Country country = shownCountries.get(position);
            if (callbacks != null) {
                // The reported index is the country's place in the full list, not its row; e.g.
                // after searching "fr" the first row may sit far down allCountries.
                callbacks.onCountrySelected(country, allCountries.indexOf(country));
            }
            dismiss();
        });
        binding.countryCodePickerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, deletions included.
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void loadCountries() {
        // Each entry is a two-letter ISO code followed by the dialing digits, e.g. "fr33" gives
        // "fr" and "33".
        for (String entry : DIALING_CODES.split(",")) {
            String isoCode = entry.substring(0, 2);
            // A Locale with only a region yields that country's name in the device language;
            // sorting comes after this, so the order follows the localized names.
            String name = new Locale("", isoCode).getDisplayCountry();
            allCountries.add(new Country(isoCode, entry.substring(2), name));
        }
        // Case-insensitive A to Z.
        Collections.sort(allCountries, (first, second) -> first.getName().compareToIgnoreCase(second.getName()));
        if (headingCountryCode != null) {
            for (int i = 0; i < allCountries.size(); i++) {
                if (allCountries.get(i).getIsoCode().equalsIgnoreCase(headingCountryCode)) {
                    // Moves the match to the top and leaves the others in sorted order; a code
                    // that matches nothing leaves the order as it is.
                    allCountries.add(0, allCountries.remove(i));
                    break;
                }
            }
        }
    }

    /**
     * Matches the name, the ISO code or the dialing code, ignoring case; "+44" and "44" both find
     * the United Kingdom.
     */
    private void filter(String query) {
        String key = query.trim().toLowerCase(Locale.ROOT);
        // A lone "+" becomes empty and shows the whole list.
        if (key.startsWith("+")) {
            key = key.substring(1);
        }
        shownCountries.clear();
        for (Country country : allCountries) {
            // ISO codes must match exactly while dialing codes match by prefix, so "4" lists every
            // country whose code starts with 4; names match anywhere in the localized name.
            if (key.isEmpty() || country.getName().toLowerCase(Locale.ROOT).contains(key)
                    || country.getIsoCode().equals(key) || country.getDialingCode().startsWith(key)) {
                shownCountries.add(country);
            }
        }
        // Rows redraw from the refilled shownCountries.
        adapter.notifyDataSetChanged();
    }

    private class CountryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shownCountries.size();
        }

        @Override
        public Country getItem(int position) {
            return shownCountries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // A recycled row is rebound to its views instead of inflating a new one.
            ItemCountryBinding row = convertView != null ? ItemCountryBinding.bind(convertView)
                    : ItemCountryBinding.inflate(getLayoutInflater(), parent, false);
            Country country = getItem(position);
            // The flag drawable is looked up by ISO code through the country data library.
            row.icon.setImageResource(World.getFlagOf(country.getIsoCode()));
            row.name.setText(showDialingCode ? country.getName() + " (+" + country.getDialingCode() + ")" : country.getName());
            return row.getRoot();
        }
    }
}
