/*
 * Builds a short text naming where the code is running, chosen by the runtime environment value.
 * The outcomes are a Java server with its operating system, a web client, a client with its OS
 * name, or UNKNOWN for any other value. The result goes back through a one-element array filled by
 * cleanup. The props entry stores it trimmed under "EnvironmentName", and executeUdp returns it.
 */
package com.quarovo.quarovo.zcommon.misc;

import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.GxRegex;
import com.genexus.ModelContext;
import com.solnero.genexus.client.SdtClientInformation;
import com.solnero.genexus.common.SdtRuntime;

public final  class environmentname extends GXProcedure implements IGxProcedure
{
   public boolean execute( IPropertiesObject props )
   {
      String[] aP0 = new String[] {""};

      execute( aP0);
      props.setProperty( "EnvironmentName" , GXutil.trim( aP0 [ 0 ]));
      return true;
   }

   public environmentname( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(environmentname.class), "");
   }

   public environmentname( int remoteHandle ,
                           ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   public String executeUdp( )
   {
      environmentname.this.aP0 = new String[] {""};
      initialize();
      privateExecute();
      return aP0[0];
   }

   public void execute( String[] aP0 )
   {
      execute_int(aP0);
   }

   private void execute_int( String[] aP0 )
   {
      environmentname.this.aP0 = aP0;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      // Each branch asks a fresh SdtRuntime for the environment value. Value 1 builds the server
      // text from the JVM's os.name system property.
      if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 1 )
      {
         AV8EnvironmentName = "Java";
         AV9OSName = System.getProperty("os.name");
         AV9OSName = GXutil.lower( AV9OSName);
         // Reduces the lowercased OS name to the first of windows, linux, unix or mac it contains,
         // so "mac os x" becomes "mac". A name holding none of them is left whole.
         AV9OSName = GxRegex.Replace(AV9OSName, "^.*?(windows|linux|unix|mac).*$", "$1");
         // Uppercases the first character and keeps the rest, so "linux" becomes "Linux" and the
         // final text reads "Java (Linux) server".
         AV9OSName = GXutil.upper( GXutil.charAt( AV9OSName, 1))+GXutil.substring( AV9OSName, 2, -1);
         AV8EnvironmentName = GXutil.format( "%1 (%2) server", AV8EnvironmentName, AV9OSName, "", "", "", "", "", "", "");
      }
      else if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 3 )
      {
         AV8EnvironmentName = "Web client";
      }
      else if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 )
      {
         // Value 2 takes the OS name reported by the client, and the result is that name followed
         // by " client".
         AV8EnvironmentName = new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Osname();
         AV8EnvironmentName = GXutil.format( "%1 client", AV8EnvironmentName, "", "", "", "", "", "", "", "");
      }
      else
      {
         AV8EnvironmentName = "UNKNOWN";
      }
      cleanup();
   }

   protected void cleanup( )
   {
      aP0[0] = environmentname.this.AV8EnvironmentName;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      AV8EnvironmentName = "";
      AV9OSName = "";
   }

   private String AV8EnvironmentName ;
   private String AV9OSName ;
   private String[] aP0 ;
}
