package com.quadeza;

import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

/**
 * Decides whether the app returns to activity ActId's dynamic dashboard (true) or starts the event
 * (false): the first time an activity is opened it goes to the event start panel, and once it has
 * been started, later visits return to its dashboard. So the same inputs first give the event start
 * and then the dashboard. The activities started are remembered for the life of the app.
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
      isOK = ! startedActivities.add( actId) ;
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

   private static final java.util.Set<Integer> startedActivities = java.util.concurrent.ConcurrentHashMap.newKeySet() ;
   private int actId ;
   private boolean isOK ;
   private boolean[] aP1 ;
}
