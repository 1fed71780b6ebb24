/*
 * Checks whether a call string contains any of seven screen identifiers and reports the answer as
 * a boolean. The property-bag entry point reads the Call property and writes IsOK as trimmed
 * boolean text, while executeUdp returns the result directly. Each identifier passes through
 * httpContext.getMessage before the search. cleanup copies the result into the caller's output
 * array before ending the procedure.
 */
package com.quadeza;

import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class checkdynamiccall extends GXProcedure implements IGxProcedure
{
   public checkdynamiccall( int remoteHandle )
   {
      super( remoteHandle,  new ModelContext(checkdynamiccall.class), "");
   }

   public checkdynamiccall( int remoteHandle ,
                            ModelContext context )
   {
      super( remoteHandle, context, "");
   }

   /**
    * The output array is throwaway; the result is read back from the isOK field, which
    * privateExecute has already set.
    */
   public boolean executeUdp( String aP0 )
   {
      execute(aP0, new boolean[] {false});
      return isOK ;
   }

   public boolean execute( IPropertiesObject obj )
   {
      boolean[] aP1 = new boolean[1];
      execute(obj.optStringProperty("Call"), aP1);
      obj.setProperty("IsOK", GXutil.trim( GXutil.booltostr( aP1[0])));
      return true;
   }

   public void execute( String aP0 ,
                        boolean[] aP1 )
   {
      execute_int(aP0, aP1);
   }

   private void execute_int( String aP0 ,
                             boolean[] aP1 )
   {
      call = aP0 ;
      this.aP1 = aP1;
      initialize();
      privateExecute();
   }

   /**
    * Each test is a substring search from position 1, and any position above 0 means found. So
    * sd:SDRooms?5 matches and gives true, while a call containing none of the seven identifiers
    * falls through to false.
    */
   protected void privateExecute( )
   {
      isOK = false ;
      if ( ( GXutil.strSearch( call, httpContext.getMessage( "sd:Sesiones", ""), 1) > 0 ) )
      {
         isOK = true ;
      }
      else if ( ( GXutil.strSearch( call, httpContext.getMessage( "sd:SymposiaSpeakers", ""), 1) > 0 ) )
      {
         isOK = true ;
      }
      else if ( ( GXutil.strSearch( call, httpContext.getMessage( "sd:SDTracks", ""), 1) > 0 ) )
      {
         isOK = true ;
      }
      else if ( ( GXutil.strSearch( call, httpContext.getMessage( "sd:SDRooms", ""), 1) > 0 ) )
      {
         isOK = true ;
      }
      else if ( ( GXutil.strSearch( call, httpContext.getMessage( "sd:SDProfile", ""), 1) > 0 ) )
      {
         isOK = true ;
      }
      else if ( ( GXutil.strSearch( call, httpContext.getMessage( "sd:SDAbout", ""), 1) > 0 ) )
      {
         isOK = true ;
      }
      else if ( ( GXutil.strSearch( call, httpContext.getMessage( "sd:SDMySessions", ""), 1) > 0 ) )
      {
         isOK = true ;
      }
      else
      {
         isOK = false ;
      }
      // cleanup has to come last, because it publishes isOK into aP1.
      cleanup();
   }

   protected void cleanup( )
   {
      this.aP1[0] = checkdynamiccall.this.isOK;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
   }

   private String call ;
   private boolean isOK ;
   private boolean[] aP1 ;
}
