/*
 * Holds a fixed map from data item purpose keys to their descriptions, and offers lookup of one
 * key's description and the list of all valid keys.
 */
package com.quarovo.quarovo.custom;

import com.genexus.GXSimpleCollection;
import com.genexus.internet.HttpContext;

import java.util.Iterator;
import java.util.TreeMap;

public final  class gxdomainpurpose
{
   private  static TreeMap<String,String> domain ;

   static
   {
      domain = new TreeMap<String,String>();
      domain.put("TRAIN", "Train data item") ;
      domain.put("TEST", "Test data item") ;
      domain.put("VALIDATION", "Validate data item") ;
   }

   /**
    * Trims the key before an exact, case-sensitive lookup, so " TEST " matches but "test" returns
    * "". A null key throws on trim.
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
    * Returns keys in TreeMap sort order: TEST, TRAIN, VALIDATION.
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
