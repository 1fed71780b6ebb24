/*
 * Chooses the next screen for an event and returns it as a one-entry call list inside an output
 * object. privateExecute asks vuelvealdashboard whether the event identified by vActId goes to the
 * dashboard. It then builds either an sd:dynamicdashboard call or an sd:eventstart call, each with
 * URL-encoded numeric parameters. The property-bag entry point parses its inputs from strings,
 * runs the same path and returns the result as a PasajeOffline_Level_Detail entity under
 * Gx_Output.
 */
package com.quadeza;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class pasajeoffline_level_detail extends GXProcedure implements IGxProcedure
{
   public pasajeoffline_level_detail( int remoteHandle )
   {
      super( remoteHandle,  new ModelContext(pasajeoffline_level_detail.class), "");
   }

   public pasajeoffline_level_detail( int remoteHandle ,
                                      ModelContext context )
   {
      super( remoteHandle, context, "");
   }

   /**
    * Returns the outputSdt field, which cleanup also places in the throwaway array.
    */
   public SdtPasajeOffline_Level_DetailSdt executeUdp( int aP0 ,
                                                       int aP1 ,
                                                       long aP2 ,
                                                       int aP3 )
   {
      execute(aP0, aP1, aP2, aP3, new SdtPasajeOffline_Level_DetailSdt[] {new SdtPasajeOffline_Level_DetailSdt()});
      return outputSdt ;
   }

   public boolean execute( IPropertiesObject obj )
   {
      SdtPasajeOffline_Level_DetailSdt[] aP4 = new SdtPasajeOffline_Level_DetailSdt[1];
      execute(
      (int)(GXutil.lval( obj.optStringProperty("vActId"))), 
      (int)(GXutil.lval( obj.optStringProperty("vEmpresaId"))), 
      (long)(GXutil.lval( obj.optStringProperty("vSecUserId"))), 
      (int)(GXutil.lval( obj.optStringProperty("gxid"))), 
      aP4);
      // The entity is created and stored under Gx_Output whether or not a result came back in aP4.
      IEntity o = AndroidContext.ApplicationContext.createEntity("", "PasajeOffline_Level_Detail", null);
      if ( aP4[0] != null )
      {
         ((SdtPasajeOffline_Level_DetailSdt)aP4[0]).sdttoentity(o);
      }
      obj.setProperty("Gx_Output", o);
      return true;
   }

   public void execute( int aP0 ,
                        int aP1 ,
                        long aP2 ,
                        int aP3 ,
                        SdtPasajeOffline_Level_DetailSdt[] aP4 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4);
   }

   private void execute_int( int aP0 ,
                             int aP1 ,
                             long aP2 ,
                             int aP3 ,
                             SdtPasajeOffline_Level_DetailSdt[] aP4 )
   {
      this.vActId = aP0;
      this.vEmpresaId = aP1;
      this.vSecUserId = aP2;
      this.gxid = aP3;
      this.aP4 = aP4;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      // The flag travels through a one-element array because vuelvealdashboard returns it as an
      // out parameter.
      dashIsOKRef[0] = dashIsOK;
      new vuelvealdashboard(remoteHandle, context).execute( vActId, dashIsOKRef) ;
      dashIsOK = dashIsOKRef[0];
      // Each number is formatted with str at the given width, left-trimmed and URL-encoded. With
      // vActId 12, vEmpresaId 3 and vSecUserId 45, the dashboard branch yields
      // sd:dynamicdashboard?12,3,45,0,0,0.
      if ( ( dashIsOK ) )
      {
         // A comma separator is added only when Gxdyncall already holds text; initialize empties
         // it, so one run produces a single entry.
         Gxdyncall = Gxdyncall + ((GXutil.strcmp(Gxdyncall, "")==0) ? "" : ", ") + "\"" + "sd:dynamicdashboard" + "?" + GXutil.URLEncode( GXutil.ltrim( GXutil.str( vActId, 8, 0))) + "," + GXutil.URLEncode( GXutil.ltrim( GXutil.str( vEmpresaId, 8, 0))) + "," + GXutil.URLEncode( GXutil.ltrim( GXutil.str( vSecUserId, 12, 0))) + "," + GXutil.URLEncode( GXutil.ltrim( GXutil.str( 0, 9, 0))) + "," + GXutil.URLEncode( GXutil.ltrim( GXutil.str( 0, 9, 0))) + "," + GXutil.URLEncode( GXutil.ltrim( GXutil.str( 0, 9, 0))) + "\"";
      }
      else
      {
         // This branch puts vSecUserId before vEmpresaId and ends with a single zero, so the same
         // inputs give sd:eventstart?12,45,3,0.
         Gxdyncall = Gxdyncall + ((GXutil.strcmp(Gxdyncall, "")==0) ? "" : ", ") + "\"" + "sd:eventstart" + "?" + GXutil.URLEncode( GXutil.ltrim( GXutil.str( vActId, 8, 0))) + "," + GXutil.URLEncode( GXutil.ltrim( GXutil.str( vSecUserId, 12, 0))) + "," + GXutil.URLEncode( GXutil.ltrim( GXutil.str( vEmpresaId, 8, 0))) + "," + GXutil.URLEncode( GXutil.ltrim( GXutil.str( 0, 9, 0))) + "\"";
      }
      // Wrapping the quoted entry in brackets gives a list literal such as [
      // "sd:eventstart?12,45,3,0" ].
      outputSdt.setgxTv_SdtPasajeOffline_Level_DetailSdt_Gxdyncall( "[ " + Gxdyncall + " ]");
      Gxdyncall = "" ;
      cleanup();
   }

   protected void cleanup( )
   {
      // cleanup hands the result to the caller's array before exiting, so it must run after the
      // output is filled.
      this.aP4[0] = pasajeoffline_level_detail.this.outputSdt;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      outputSdt = new SdtPasajeOffline_Level_DetailSdt(remoteHandle, context);
      dashIsOKRef = new boolean [] {false};
      Gxdyncall = "" ;
   }

   private int vActId ;
   private int vEmpresaId ;
   private long vSecUserId ;
   private boolean dashIsOK ;
   private int gxid ;
   private String Gxdyncall ;
   private boolean[] dashIsOKRef ;
   private SdtPasajeOffline_Level_DetailSdt outputSdt ;
   private SdtPasajeOffline_Level_DetailSdt[] aP4 ;
}
