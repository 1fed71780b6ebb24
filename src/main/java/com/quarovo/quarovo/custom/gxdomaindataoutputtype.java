/*
 * Holds a fixed map from data output type keys to their descriptions, and offers lookup of one
 * key's description and the list of all valid keys.
 */
package com.quarovo.quarovo.custom;

import com.genexus.GXSimpleCollection;
import com.genexus.internet.HttpContext;

import java.util.Iterator;
import java.util.TreeMap;

public final  class gxdomaindataoutputtype
{
   private  static TreeMap<String,String> domain ;

   static
   {
      domain = new TreeMap<String,String>();
      domain.put("Label", "Train a model to infer labels or categories") ;
      domain.put("Regions", "Train a model to infer regions (e.g. faces or objects)") ;
      domain.put("Numeric", "Train a model to infer an unbound numeric value (e.g. price of a house)") ;
   }

   /**
    * Trims the key before an exact, case-sensitive lookup, so " Label " matches but "label"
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
    * Returns keys in TreeMap sort order: Label, Numeric, Regions.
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
