/*
 * Turns a font name into a Typeface loaded from the app's assets and keeps each loaded Typeface in
 * a static table keyed by the name as passed, so later requests for the same string skip asset
 * loading. Names are matched case-insensitively against a fixed list, each giving a file under
 * assets/fonts, and any unlisted name falls back to the default path. The name "none", and any
 * load that throws, yield null and leave the table untouched, so such calls repeat the lookup
 * every time.
 */
package com.android.staytusguestapp.utils.generalUtils.fontsPackage;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class Fonts {
	
	private Context context;
	
	/**
	 * Used for every name not matched below, including an empty string; it is a mutable static, so
	 * changing it affects only names not yet cached.
	 */
	static String defaultFontPath = "AvenirLight.otf";

	/**
	 * Shared by all callers; 6 is only the starting capacity. Keys keep the caller's exact case,
	 * so "robotobold" and "RobotoBold" become two entries holding separately loaded faces.
	 */
	private static Hashtable<String, Typeface> sTypeFaces = new Hashtable<String, Typeface>(
			6);

	public Fonts(Context c) {
		context = c;
	}

	/**
	 * The name must not be null: Hashtable.get throws NullPointerException on a null key before
	 * any matching happens.
	 */
	public static Typeface getTypeFace(Context context, String fontFileNameWithExtension) {
		String fontPath = null;
		Typeface tempTypeFace = sTypeFaces.get(fontFileNameWithExtension);

		if(tempTypeFace == null)
		{
			//Setting up fonts
			if (fontFileNameWithExtension.equalsIgnoreCase("none")){
				fontPath = null;
			}else if (fontFileNameWithExtension.equalsIgnoreCase("AvenirLight")){
				fontPath = "AvenirLight.otf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("nunitoLight")){
				fontPath = "nunitoLight.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("tradeGothic")){
				fontPath = "tradeGothic.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("TimesNewRomanItalic")){
				fontPath = "TimesNewRomanItalic.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("TradeGothicLT")){
				fontPath = "TradeGothicLT.otf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("RobotoBold")){
				fontPath = "RobotoBold.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("RobotoLight")){
				fontPath = "RobotoLight.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("RobotoMedium")){
				fontPath = "RobotoMedium.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("RobotoRegular")){
				fontPath = "RobotoRegular.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("RobotoCondensedBold")){
				fontPath = "RobotoCondensedBold.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("GilroyRegular")){
				fontPath = "GilroyRegular.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("GilroyMedium")){
				fontPath = "GilroyMedium.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("GilroyBold")){
				fontPath = "GilroyBold.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("GilroySemiBold")){
				fontPath = "GilroySemiBold.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("InterRegular")){
				fontPath = "InterRegular.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("InterMedium")){
				fontPath = "InterMedium.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("InterBold")){
				fontPath = "InterBold.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("InterSemiBold")){
				fontPath = "InterSemiBold.ttf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("SFProRegular")){
				fontPath = "SFProRegular.otf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("SFProMedium")){
				fontPath = "SFProMedium.otf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("SFProBold")){
				fontPath = "SFProBold.otf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("SFProSemiBold")){
				fontPath = "SFProSemibold.otf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("FuturMedium")){
				// Some names differ from their file, as here where "FuturMedium" loads
				// FuturaStd-Medium.otf, or above where "SFProSemiBold" loads SFProSemibold.otf.
				fontPath = "FuturaStd-Medium.otf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("FuturaBold")){
				fontPath = "FuturaStd-Bold.otf";
			}else if (fontFileNameWithExtension.equalsIgnoreCase("SFProLight")){
				fontPath = "SFProLight.otf";
			}
			else{
				fontPath = defaultFontPath ;
			}

			if(fontPath != null){
			try {
				// The path is relative to the assets root, e.g. "GilroyBold" gives
				// fonts/GilroyBold.ttf; the Typeface is cached only after creation succeeds.
				tempTypeFace = Typeface.createFromAsset(context.getAssets(),"fonts/" + fontPath);
				sTypeFaces.put(fontFileNameWithExtension, tempTypeFace);
			}
	        catch (Exception e) {
	            // A failed load is only printed; the method then returns null, and the caller
	            // applies that null as the typeface.
	            e.printStackTrace();
	        	}
			}
		}
		return tempTypeFace;
	}
}
