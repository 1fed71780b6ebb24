/*
 * Maps error codes to English message templates held in a static table that is filled once, when
 * the class loads. getDescription trims the code, looks it up and, when an HttpContext is given,
 * passes the template through its getMessage; getValues lists every code. Templates keep
 * placeholders such as '%1' for callers to fill.
 */
package com.quarovo.quarovo.zcommon;

import com.genexus.GXSimpleCollection;
import com.genexus.internet.HttpContext;

import java.util.TreeMap;

@SuppressWarnings("unchecked")

public final  class gxdomainexception
{
   /**
    * A TreeMap keeps codes in String order, so getValues returns 'GXAI1000' before 'GXAI4000', and
    * 'GXAI4000' before 'GXAI6003', whatever order the puts below use.
    */
   private static TreeMap<String, String> domain = new TreeMap<>();

   static
   {
      domain.put( "GXAI4014", "Collection '%1' is empty");
      domain.put( "GXAI4021", "Credentials are ambigous, username/password and key are both given.");
      domain.put( "GXAI4000", "Credentials are missing");
      domain.put( "GXAI4012", "File source is ambiguous, path and URL are both given");
      domain.put( "GXAI4018", "File content or location is empty");
      domain.put( "GXAI4008", "File format is not supported");
      domain.put( "GXAI4006", "File path is empty");
      domain.put( "GXAI4007", "File path does not exist");
      domain.put( "GXAI4019", "File is unavailable");
      domain.put( "GXAI4013", "File source is unspecified, path or URL must be given");
      domain.put( "GXAI4010", "File upload failed");
      domain.put( "GXAI4009", "File fetch from URL failed");
      domain.put( "GXAI4002", "Language is empty");
      domain.put( "GXAI4005", "Language has an incorrect format");
      domain.put( "GXAI4003", "Source language is empty");
      domain.put( "GXAI4004", "Target language is empty");
      domain.put( "GXAI4015", "Recognition mode '%1' is unknown");
      domain.put( "GXAI4011", "Model name '%1' is unknown");
      domain.put( "GXAI4101", "Parameter '%1' is malformed");
      domain.put( "GXAI4100", "Parameter '%1' is missing");
      domain.put( "GXAI4016", "SSML has a wrong format");
      domain.put( "GXAI4001", "Text is empty");
      domain.put( "GXAI4022", "Text is too large");
      domain.put( "GXAI4020", "URL has a wrong format");
      domain.put( "GXAI4017", "Voice is unavailable");
      domain.put( "GXAI5002", "Authentication failed during communication");
      domain.put( "GXAI5001", "Authentication failed due to an invalid token");
      domain.put( "GXAI5003", "Operation failed");
      domain.put( "GXAI5000", "External provider raise an error");
      domain.put( "GXAI6000", "Provider name is empty");
      // The placeholders are filled by position, and %3 appears before %2 in this text.
      domain.put( "GXAI6001", "Task '%1' is unavailable for %3 using %2");
      domain.put( "GXAI1002", "Language is not set");
      domain.put( "GXAI1001", "There is no processing");
      domain.put( "GXAI1000", "There is no result");
      domain.put( "GXAI4023", "Proxy is enabled but host/port is missing or malformed");
      domain.put( "GXAI4024", "Model is missing or unavailable");
      domain.put( "GXAI4025", "Model sample is empty");
      domain.put( "GXAI6003", "An error has occurred");
      domain.put( "GXAI6002", "Unhandled exception");
      domain.put( "GXAI5100", "Deprecated");
   }

   public static String getDescription(HttpContext context, String code)
   {
      // Both lookups use the trimmed code, so ' GXAI4001 ' finds 'Text is empty'. An unknown code
      // gives an empty string, not null. A null code throws NullPointerException at trim.
      return domain.containsKey(code.trim())? (context !=null?(context.getMessage(domain.get(code.trim()))): domain.get(code.trim())) : "";
   }

   public static GXSimpleCollection<String> getValues()
   {
      // Only the keys are collected, not the message texts.
      GXSimpleCollection<String> ret = new GXSimpleCollection<String>(String.class, "internal", "");
      for (String key : domain.keySet())
      {
         ret.add(key);
      }
      return ret;
   }

}
