/*
 * Reads per-table metadata from the synchronization JSON reader, registers each entry through
 * putTableChecksum, then commits the data stores. The reader is expected to sit inside an outer
 * array whose items are inner arrays. Both execute paths and executeGXAllSync call initialize
 * first, so the collections start fresh.
 */
package com.quadeza;

import com.artech.base.services.IPropertiesObject;
import com.artech.base.synchronization.GXOfflineDatabase;
import com.genexus.Application;
import com.genexus.ModelContext;
import com.genexus.db.IDataStoreProvider;
import com.genexus.internet.StringCollection;

public final  class emprendersjofflinedatabase extends GXOfflineDatabase
{
   public emprendersjofflinedatabase( int remoteHandle )
   {
      super( remoteHandle,  new ModelContext(emprendersjofflinedatabase.class), "");
   }

   public emprendersjofflinedatabase( int remoteHandle ,
                                      ModelContext context )
   {
      super( remoteHandle, context, "");
   }

   public boolean execute( IPropertiesObject obj )
   {
      execute();
      return true;
   }

   public void execute( )
   {
      execute_int();
   }

   private void execute_int( )
   {
      initialize();
      gxAllSync();
   }

   /**
    * For input [[a,b],[]] the first inner array yields one string collection and the empty second
    * one is skipped. Any bracket that cannot be read returns false at once, before the commit step
    * is reached.
    */
   public boolean gxAllSync( )
   {
      while ( ! ( getJsonReader().endOfArray() ) )
      {
         if ( ! ( getJsonReader().readBeginArray() ) )
         {
            return false ;
         }
         if ( ! ( getJsonReader().endOfArray() ) )
         {
            gxtablemdata = getJsonReader().readNextStringCollection() ;
            putTableChecksum( gxtablemdata);
         }
         if ( ! ( getJsonReader().readEndArray() ) )
         {
            return false ;
         }
      }
      if ( ! ( getJsonReader().readEndArray() ) )
      {
         return false ;
      }
      Application.commitDataStores(context, remoteHandle, pr_default, "emprendersjofflinedatabase");
      return true;
   }

   public void executeGXAllSync( )
   {
      initialize();
      gxAllSync();
   }

   public String getSyncVersion( )
   {
      return "" ;
   }

   protected void cleanup( )
   {
      CloseOpenCursors();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      gxsyncline = (StringCollection)(new StringCollection());
      gxtablemdata = (StringCollection)(new StringCollection());
   }

   protected StringCollection gxsyncline ;
   protected StringCollection gxtablemdata ;
   protected IDataStoreProvider pr_default ;
}
