/*
 * Holds a fixed map from data input type keys to their descriptions, and offers lookup of one
 * key's description and the list of all valid keys.
 */
package com.quarovo.quarovo.custom;

import com.genexus.GXSimpleCollection;
import com.genexus.internet.HttpContext;

import java.util.Iterator;
import java.util.TreeMap;

public final  class gxdomaindatainputtype
{
   private  static TreeMap<String,String> domain ;

   static
   {
      domain = new TreeMap<String,String>();
      domain.put("Text", "Plain text value") ;
      domain.put("Media", "Path or URL value") ;
      domain.put("Numeric", "Numeric value") ;
      domain.put("Boolean", "Boolean value") ;
      domain.put("Label", "Label (enum) value") ;
   }

   /**
    * Trims the key before an exact, case-sensitive lookup, so " Media " matches but "media"
    * returns "". A null key throws on trim. With a context, the description goes through
    * context.getMessage.
    */
   public static String getDescription( HttpContext context ,
                                        String key )
   {
      if ( domain.containsKey(key.trim()) )
      {
         return context!=null?context.getMessage( domain.get(key.trim())) : domain.get(key.trim()) ;
      }
      return "" ;
   }

   /**
    * Returns keys in TreeMap sort order: Boolean, Label, Media, Numeric, Text.
    */
   public static GXSimpleCollection<String> getValues( )
   {
      GXSimpleCollection<String> gxValues = new GXSimpleCollection<String>(String.class, "internal", "" );
      Iterator<String> iterator = domain.keySet().iterator();
      while ( iterator.hasNext() )
      {
         gxValues.add(iterator.next());
      }
      return gxValues ;
   }

}
