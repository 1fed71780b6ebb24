/*
 * Maps a file extension to a MIME type string. Each run rebuilds a table of extension-to-type
 * pairs, looks up the given extension in it, and hands the result back through a one-element
 * output array that cleanup fills. The props entry reads "fileExt" and stores the trimmed result
 * as "MimeType", while executeUdp returns the value directly instead of filling a caller's array.
 */
package com.quarovo.quarovo.zcommon.media;

import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.util.GXProperties;

public final  class extensiontomime extends GXProcedure implements IGxProcedure
{
   public boolean execute( IPropertiesObject props )
   {
      String[] aP1 = new String[] {""};

      execute( props.optStringProperty("fileExt") ,
               aP1 );
      props.setProperty( "MimeType" , GXutil.trim( aP1 [ 0 ]));
      return true;
   }

   public extensiontomime( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(extensiontomime.class), "");
   }

   public extensiontomime( int remoteHandle ,
                           ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Makes its own output holder, so the caller gets the MIME type as a return value rather than
    * through an array it supplies.
    */
   public String executeUdp( String aP0 )
   {
      extensiontomime.this.AV10fileExt = aP0;
      extensiontomime.this.aP1 = new String[] {""};
      // initialize runs after the extension is stored because it resets only the result and the
      // table, so the input survives it.
      initialize();
      privateExecute();
      return aP1[0];
   }

   public void execute( String aP0 ,
                        String[] aP1 )
   {
      execute_int(aP0, aP1);
   }

   private void execute_int( String aP0 ,
                             String[] aP1 )
   {
      extensiontomime.this.AV10fileExt = aP0;
      extensiontomime.this.aP1 = aP1;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      S111 ();
      if (returnInSub) {
         returnInSub = true;
         cleanup();
         return;
      }
      // The extension is looked up exactly as passed, with no trimming or case change here, while
      // every key in the table is lowercase; for example "png" maps to image/png.
      AV12MimeType = AV11MIME.get(AV10fileExt);
      cleanup();
   }

   public void S111( )
   {
      // Fills the lookup table afresh on every run, since initialize replaces it with an empty one
      // each time.
      returnInSub = false;
      AV11MIME.set("flac", "audio/flac");
      AV11MIME.set("ogg", "audio/ogg");
      AV11MIME.set("oga", "audio/ogg");
      AV11MIME.set("caf", "audio/x-caf");
      AV11MIME.set("mp3", "audio/mp3");
      AV11MIME.set("amr", "audio/amr");
      AV11MIME.set("sil", "audio/silk");
      AV11MIME.set("aac", "audio/x-aac");
      AV11MIME.set("m4a", "audio/mp4");
      AV11MIME.set("wav", "audio/wav");
      AV11MIME.set("webm", "audio/webm");
      AV11MIME.set("weba", "audio/webm");
      AV11MIME.set("aif", "audio/aiff");
      AV11MIME.set("aiff", "audio/aiff");
      AV11MIME.set("aifc", "audio/aiff");
      AV11MIME.set("jpeg", "image/jpeg");
      AV11MIME.set("jpg", "image/jpeg");
      AV11MIME.set("png", "image/png");
      AV11MIME.set("gif", "image/gif");
      AV11MIME.set("bmp", "image/bmp");
      AV11MIME.set("tiff", "image/tiff");
      AV11MIME.set("3gp", "video/3gpp");
      AV11MIME.set("mp4", "video/mp4");
      AV11MIME.set("webm", "video/webm");
      AV11MIME.set("avi", "video/x-msvideo");
      AV11MIME.set("asf", "video/ms-asf");
      AV11MIME.set("wmv", "video/ms-asf");
      AV11MIME.set("mov", "video/quicktime");
      AV11MIME.set("qt", "video/quicktime");
      AV11MIME.set("flv", "video/x-flv");
      AV11MIME.set("mkv", "video/x-matroska");
      AV11MIME.set("pdf", "application/pdf");
      AV11MIME.set("unk", "application/octet-stream");
   }

   protected void cleanup( )
   {
      // Both exits of privateExecute end here, so the caller's array is written whatever path was
      // taken.
      aP1[0] = extensiontomime.this.AV12MimeType;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      AV12MimeType = "";
      AV11MIME = new GXProperties();
   }

   private String AV12MimeType ;
   private GXProperties AV11MIME ;
   private String AV10fileExt ;
   private String[] aP1 ;
   private boolean returnInSub ;
}
