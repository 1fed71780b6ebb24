/*
 * Maps language codes to English language names for display and for listing the allowed codes. A
 * static TreeMap is filled once when the class loads. getDescription trims the key and looks it
 * up, passing the name through the HTTP context's getMessage when a context is given, and
 * getValues copies all keys into a new collection.
 */
package com.quarovo.quarovo;

import java.util.TreeMap;

public final class gxdomainlanguage
{
   /**
    * TreeMap keeps keys in ascending String order, which fixes the order getValues returns them
    * in.
    */
   private static TreeMap<String,String> domain = new TreeMap<String,String>() ;
   /**
    * TreeMap.put replaces the value for a key already present, so for any code put more than once
    * the last put wins.
    */
   static
   {
      domain.put("", "None") ;
      domain.put("af", "Afrikaans") ;
      domain.put("ar", "Arabic") ;
      domain.put("be", "Belorusian") ;
      domain.put("bg", "Bulgarian") ;
      domain.put("ca", "Catalan") ;
      domain.put("zh", "Chinese") ;
      domain.put("cz", "Czech") ;
      domain.put("da", "Danish") ;
      domain.put("nl", "Dutch") ;
      domain.put("de", "German") ;
      domain.put("el", "Greek") ;
      domain.put("en", "English") ;
      domain.put("fi", "Fninish") ;
      domain.put("fr", "French") ;
      domain.put("hi", "Hindi") ;
      domain.put("hu", "Hungarian") ;
      domain.put("id", "Indonesian") ;
      domain.put("it", "Italian") ;
      domain.put("ja", "Japanese") ;
      domain.put("kr", "Korean") ;
      domain.put("pt", "Portuguese") ;
      domain.put("ru", "Russian") ;
      domain.put("es", "Spanish") ;
      domain.put("sv", "Swedish") ;
      domain.put("cy", "Welsh") ;
      domain.put("th", "Thai") ;
      domain.put("pl", "Polish") ;
      domain.put("et", "Estonian") ;
      domain.put("fi", "Finnish") ;
      domain.put("ro", "Romanian") ;
      domain.put("sl", "Slovenian") ;
      domain.put("vi", "Vietnamese") ;
      domain.put("bn", "Bangla") ;
      domain.put("yue", "Cantonese") ;
      domain.put("zh-Hans", "Chinese Simplified") ;
      domain.put("zh-Hant", "Chinese Traditional") ;
      domain.put("hr", "Croatian") ;
      domain.put("fj", "Fijian") ;
      domain.put("fil", "Filipino") ;
      domain.put("he", "Hebrew") ;
      domain.put("is", "Icelandic") ;
      domain.put("sw", "Kiswahili") ;
      domain.put("tlh", "Klingon") ;
      domain.put("lv", "Latvian") ;
      domain.put("lt", "Lithuanian") ;
      domain.put("mg", "Malagasy") ;
      domain.put("ms", "Malay") ;
      domain.put("mt", "Maltese") ;
      domain.put("nb", "Norwegian") ;
      domain.put("fa", "Persian") ;
      domain.put("sm", "Samoan") ;
      domain.put("sk", "Slovak") ;
      domain.put("ty", "Thaitian") ;
      domain.put("ta", "Tamil") ;
      domain.put("te", "Telugu") ;
      domain.put("to", "Tongan") ;
      domain.put("tr", "Turkish") ;
      domain.put("uk", "Ukranian") ;
      domain.put("ur", "Urdu") ;
      domain.put("sq", "Albanian") ;
      domain.put("am", "Amharic") ;
      domain.put("hy", "Armenian") ;
      domain.put("az", "Azerbaijani") ;
      domain.put("eu", "Basque") ;
      domain.put("bn", "Bengali") ;
      domain.put("bs", "Bosnian") ;
      domain.put("ceb", "Cebuano") ;
      domain.put("co", "Corsican") ;
      domain.put("eo", "Esperanto") ;
      domain.put("fy", "Frisian") ;
      domain.put("gl", "Galician") ;
      domain.put("ka", "Georgian") ;
      domain.put("gu", "Gujarati") ;
      domain.put("ha", "Hausa") ;
      domain.put("haw", "Hawaiian") ;
      domain.put("hmn", "Hmong") ;
      domain.put("ig", "Igbo") ;
      domain.put("ga", "Irish") ;
      domain.put("jw", "Javanese") ;
      domain.put("kn", "Kannada") ;
      domain.put("kk", "Kazakh") ;
      domain.put("km", "Khmer") ;
      domain.put("ku", "Kurdish") ;
      domain.put("ky", "Kyrgyz") ;
      domain.put("lo", "Lao") ;
      domain.put("la", "Latin") ;
      domain.put("lb", "Luxembourgish") ;
      domain.put("mk", "Macedonian") ;
      domain.put("ml", "Malayalam") ;
      domain.put("mi", "Maori") ;
      domain.put("mr", "Marathi") ;
      domain.put("mn", "Mongolian") ;
      domain.put("my", "Burmese") ;
      domain.put("ne", "Nepali") ;
      domain.put("ny", "Nyanja") ;
      domain.put("ps", "Pashto") ;
      domain.put("pa", "Punjabi") ;
      domain.put("gd", "Scottish Gaelic") ;
      domain.put("sr", "Serbian") ;
      domain.put("st", "Sesotho") ;
      domain.put("sn", "Shona") ;
      domain.put("sd", "Sindhi") ;
      domain.put("si", "Sinhala") ;
      domain.put("su", "Sundanese") ;
      domain.put("sw", "Swahili") ;
      domain.put("tl", "Tagalog") ;
      domain.put("tg", "Tajik") ;
      domain.put("uz", "Uzbek") ;
      domain.put("xh", "Xhosa") ;
      domain.put("yi", "Yiddish") ;
      domain.put("yo", "Yoruba") ;
      domain.put("zu", "Zulu") ;
      domain.put("ht", "Haitian") ;
   }

   public static String getDescription( com.genexus.internet.HttpContext context ,
                                        String key )
   {
      // The key is trimmed before both the check and the lookup, so " en " finds "en" and returns
      // "English" when no context is given.
      if (domain.containsKey(key.trim()))
      {
         // With a context the stored name is passed to context.getMessage; without one it is
         // returned as stored.
         return context!=null?context.getMessage(domain.get(key.trim())):domain.get(key.trim()) ;
      }
      else
         return "" ;
   }

   /**
    * Builds a fresh collection on each call, so changing it does not affect the map.
    */
   public static com.genexus.GXSimpleCollection<String> getValues( )
   {
      com.genexus.GXSimpleCollection<String> gxValues = new com.genexus.GXSimpleCollection<String>(String.class, "internal", "");
      // Keys come out in sorted order, for example "af" before "am", not in the order they were
      // put.
      for (String currKey : domain.keySet()) {
         gxValues.add(currKey);
      }
      return gxValues ;
   }

}
