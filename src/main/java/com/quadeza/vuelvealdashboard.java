package com.quadeza;

import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

/**
 * Decides whether activity ActId goes back to its dynamic dashboard (true) or to the event start
 * panel (false). The dashboard is per activity (its target takes the activity id first), so there is
 * one to go back to only when an activity is given: ids are positive, and 0 is the empty value, also
 * what the caller passes when vActId is missing. Which activities have a dashboard is not in the
 * app's files, so the id itself is all the rule uses.
 */
public final  class vuelvealdashboard extends GXProcedure implements IGxProcedure
{
   public vuelvealdashboard( int remoteHandle )
   {
      super( remoteHandle,  new ModelContext(vuelvealdashboard.class), "");
   }

   public vuelvealdashboard( int remoteHandle ,
                             ModelContext context )
   {
      super( remoteHandle, context, "");
   }

   public boolean executeUdp( int aP0 )
   {
      execute(aP0, new boolean[] {false});
      return isOK ;
   }

   /**
    * Reads "ActId" and writes the result back to "IsOK" as a trimmed boolean string.
    */
   public boolean execute( IPropertiesObject obj )
   {
      boolean[] aP1 = new boolean[1];
      execute((int)(GXutil.lval( obj.optStringProperty("ActId"))), aP1);
      obj.setProperty("IsOK", GXutil.trim( GXutil.booltostr( aP1[0])));
      return true;
   }

   public void execute( int aP0 ,
                        boolean[] aP1 )
   {
      execute_int(aP0, aP1);
   }

   private void execute_int( int aP0 ,
                             boolean[] aP1 )
   {
      actId = aP0 ;
      this.aP1 = aP1;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      if ( actId > 0 )
      {
         isOK = true ;
      }
      else
      {
         isOK = false ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      this.aP1[0] = vuelvealdashboard.this.isOK;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
   }

   private int actId ;
   private boolean isOK ;
   private boolean[] aP1 ;
}
