/*
 * Maps locale codes to their display names in a sorted map that is filled once at class load.
 * getDescription looks up a trimmed code and translates the name through the HTTP context when one
 * is given, and getValues returns every code. Because the map is a TreeMap, getValues yields codes
 * in string order rather than insertion order: "" comes first, then "ar-AR", "ar-EG", and so on,
 * with "ca-ES", "cmn-CN", "cmn-SG" and "cs-CZ" in that sequence.
 */
package com.quarovo.quarovo;

import com.genexus.GXSimpleCollection;
import com.genexus.internet.HttpContext;

import java.util.TreeMap;

public final  class gxdomainlocale
{
	private static TreeMap<String, String> domain = new TreeMap<>();
	static
	{
		// The empty key stands for "no locale". Since lookups trim the key, a blank or
		// whitespace-only input returns "None" (translated), while an unrecognized code returns an
		// empty string.
		domain.put("", "None" );
		domain.put("ar-AR", "Arabic (Arabic)" );
		domain.put("ar-EG", "Arabic (Egypt)" );
		domain.put("ar-SA", "Arabic (Saudi Arabia)" );
		domain.put("bg-BG", "Bulgarian (Bulgaria)" );
		domain.put("ca-ES", "Catalan (Spain)" );
		domain.put("zh-CN", "Chinese (Simplified, Mainland)" );
		domain.put("zh-TW", "Chinese (Traditional, Taiwan)" );
		domain.put("zh-HK", "Chinese (Traditional, Hong Kong)" );
		domain.put("hr-HR", "Croatian (Croatia)" );
		domain.put("hr-BA", "Croatian (Bosnia And Herzegovina)" );
		domain.put("cs-CZ", "Czech (Czech Republic)" );
		domain.put("da-DK", "Danish (Denmark)" );
		domain.put("nl-BE", "Dutch (Belgium)" );
		domain.put("nl-NL", "Dutch (Netherlands)" );
		domain.put("en-AU", "English (Australia)" );
		domain.put("en-CA", "English (Canada)" );
		domain.put("en-IE", "English (Ireland)" );
		domain.put("en-JM", "English (Jamaica)" );
		domain.put("en-GB", "English (United Kingdom)" );
		domain.put("en-IN", "English (India)" );
		domain.put("en-NZ", "English (New Zeland)" );
		domain.put("en-US", "English (UnitedStates)" );
		domain.put("fi-FI", "Finnish (Finland)" );
		domain.put("fr-CA", "French (Canada)" );
		domain.put("fr-FR", "French (France)" );
		domain.put("fr-CH", "French (Switzerland)" );
		domain.put("de-AT", "German (Austria)" );
		domain.put("de-DE", "German (Germany)" );
		domain.put("de-CH", "German (Switzerland)" );
		domain.put("el-GR", "Greek (Greece)" );
		domain.put("he-IL", "Hebrew (Israel)" );
		domain.put("hi-IN", "Hindi (India)" );
		domain.put("hu-HU", "Hungarian (Hungria)" );
		domain.put("is-IS", "Icelandic (Iceland)" );
		domain.put("id-ID", "Indonesian (Indonesia)" );
		domain.put("it-IT", "Italian (Italy)" );
		domain.put("ja-JP", "Japanese (Japan)" );
		domain.put("ko-KR", "Korean (Korea)" );
		domain.put("ms-MY", "Malay (Malasia)" );
		domain.put("nb-NO", "Norwegian (Norway)" );
		domain.put("pl-PL", "Polish (Poland)" );
		domain.put("pt-BR", "Portuguese (Brasil)" );
		domain.put("pt-PT", "Portuguese (Portugal)" );
		domain.put("ro-RO", "Romanian (Romania)" );
		domain.put("ru-RU", "Russian (Russia)" );
		domain.put("sk-SK", "Slovak (Slovakia)" );
		domain.put("es-LA", "Spanish (Latin America)" );
		domain.put("es-MX", "Spanish (Mexico)" );
		domain.put("es-ES", "Spanish (Spain)" );
		domain.put("es-US", "Spanish (United States)" );
		domain.put("sv-SE", "Swedish (Sweden)" );
		domain.put("sl-SI", "Slovenian (Slovenia)" );
		domain.put("ta-IN", "Tamil (India)" );
		domain.put("th-TH", "Thai (Thailand)" );
		domain.put("tr-TR", "Turkish (Turkey)" );
		domain.put("vi-VN", "Vietnamese (Viet Nam)" );
		domain.put("cy-GB", "Welsh (United Kindom)" );
		// Codes include three-letter language prefixes. Matching is exact and case-sensitive, so
		// "en-us" or "yue-hk" finds nothing.
		domain.put("yue-HK", "Cantonese (Traditional, Hong Kong)" );
		domain.put("yue-MO", "Cantonese (Traditional, Macao)" );
		domain.put("cmn-SG", "Mandarin (Simplified, Singapore)" );
		domain.put("zh-SG", "Chinese (Traditional, Singapore)" );
		domain.put("cmn-CN", "Mandarin (Simplified, Mainland)" );
		domain.put("fr-BE", "French (Belgium)" );
	}

	public static String getDescription( HttpContext httpContext ,
																			 String key )
	{
		// The key is trimmed, so " pt-BR " resolves to the Portuguese (Brasil) entry; a null key
		// throws NullPointerException.
		if ( domain.containsKey( key.trim()))
		{
			return httpContext != null ? httpContext.getMessage(domain.get(key.trim())) : domain.get(key.trim());
		}
		else
		{
			return "";
		}
	}

	/**
	 * The result includes the empty-string key, which appears first because "" sorts before every
	 * other code.
	 */
	public static GXSimpleCollection<String> getValues()
	{
		GXSimpleCollection<String> gxValues = new GXSimpleCollection<String>(String.class, "internal", "");
		for(String currKey : domain.keySet())
		{
			gxValues.add(currKey);
		}
		return gxValues;
	}
}
