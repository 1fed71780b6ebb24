/*
 * Carries one string, Gxdyncall, between a platform entity (sdttoentity and entitytosdt), XML
 * (readxml and writexml) and JSON (tojson). The setter sets sdtIsNull to 0 and initialize sets it
 * back to 1, so isNull reports 1 until a value arrives through the setter or entitytosdt. readxml
 * assigns the field directly and leaves that flag alone. readxml keeps its parse state in the
 * protected fields sTagName, readOk, readElement, formatError and nOutParmCount, and each call
 * overwrites them.
 */
package com.quadeza;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Output of PasajeOffline_Level_Detail: Gxdyncall holds the bracketed list of navigation targets,
 * e.g. [ "sd:dynamicdashboard?5,2,10,0,0,0" ].
 */
public final  class SdtPasajeOffline_Level_DetailSdt extends GXXMLSerializable implements Cloneable, Serializable
{
   public SdtPasajeOffline_Level_DetailSdt( )
   {
      this(  new ModelContext(SdtPasajeOffline_Level_DetailSdt.class));
   }

   public SdtPasajeOffline_Level_DetailSdt( ModelContext context )
   {
      super( context, "SdtPasajeOffline_Level_DetailSdt");
   }

   public SdtPasajeOffline_Level_DetailSdt( int remoteHandle ,
                                            ModelContext context )
   {
      super( remoteHandle, context, "SdtPasajeOffline_Level_DetailSdt");
   }

   /**
    * Nothing in this class puts into this private map, so getJsonMap returns null for every name.
    */
   private static HashMap mapper = new HashMap();

   public String getJsonMap( String value )
   {
      return (String) mapper.get(value);
   }

   public void sdttoentity( IEntity entity )
   {
      // The value is trimmed on its way to the entity, while entitytosdt stores the entity text
      // untrimmed.
      entity.setProperty("Gxdyncall", GXutil.trim( gxTv_SdtPasajeOffline_Level_DetailSdt_Gxdyncall));
   }

   public void entitytosdt( IEntity entity )
   {
      // Going through the setter sets sdtIsNull to 0, which a direct field assignment as in
      // readxml would not do.
      this.setgxTv_SdtPasajeOffline_Level_DetailSdt_Gxdyncall( entity.optStringProperty("Gxdyncall"));
   }

   public short readxml( XMLReader oReader ,
                         String sName )
   {
      short GXSoapError = 1 ;
      formatError = false ;
      sTagName = oReader.getName() ;
      // An empty element (getIsSimple non-zero) is not entered: the method returns 1 and Gxdyncall
      // keeps its value.
      if ( oReader.getIsSimple() == 0 )
      {
         GXSoapError = oReader.read() ;
         nOutParmCount = (short)(0) ;
         // The loop runs until the reader is on a node named like the start tag that is not an
         // element (node type 1), which is its closing tag. It also stops as soon as GXSoapError
         // is 0 or less.
         while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
         {
            readOk = (short)(0) ;
            readElement = false ;
            if ( GXutil.strcmp2( oReader.getLocalName(), "Gxdyncall") )
            {
               gxTv_SdtPasajeOffline_Level_DetailSdt_Gxdyncall = oReader.getValue() ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read() ;
            }
            // Elements other than Gxdyncall are stepped over with one read and still count as read
            // correctly.
            if ( ! readElement )
            {
               readOk = (short)(1) ;
               GXSoapError = oReader.read() ;
            }
            // nOutParmCount counts loop passes, so a failure in the third pass makes the method
            // return -3. That value is also at most 0, so it ends the loop.
            nOutParmCount = (short)(nOutParmCount + 1) ;
            if ( ( readOk == 0 ) || ( formatError ) )
            {
               context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine() ;
               context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
               GXSoapError = (short)((nOutParmCount*-1)) ;
            }
         }
      }
      return GXSoapError ;
   }

   public  void writexml( XMLWriter oWriter ,
                          String sName ,
                          String sNamespace )
   {
      writexml(oWriter, sName, sNamespace, true);
   }

   public  void writexml( XMLWriter oWriter ,
                          String sName ,
                          String sNamespace ,
                          boolean sIncludeState )
   {
      // An empty name and an empty namespace fall back to the defaults of this type.
      if ( ( GXutil.strcmp("", sName) == 0 ) )
      {
         sName = "PasajeOffline_Level_DetailSdt" ;
      }
      if ( ( GXutil.strcmp("", sNamespace) == 0 ) )
      {
         sNamespace = "Simpocity_Backend_AV" ;
      }
      oWriter.writeStartElement(sName);
      // A namespace starting with the ten-character "[*:nosend]" marker gets no xmlns attribute,
      // and the marker is cut off. For example, "[*:nosend]Simpocity_Backend_AV" has 30
      // characters, and its right 20 leave "Simpocity_Backend_AV".
      if ( GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
      {
         oWriter.writeAttribute("xmlns", sNamespace);
      }
      else
      {
         sNamespace = GXutil.right( sNamespace, GXutil.len( sNamespace)-10) ;
      }
      oWriter.writeElement("Gxdyncall", gxTv_SdtPasajeOffline_Level_DetailSdt_Gxdyncall);
      // An xmlns of Simpocity_Backend_AV is written after Gxdyncall only when the namespace in
      // use, after any marker is removed, differs from it.
      if ( GXutil.strcmp(sNamespace, "Simpocity_Backend_AV") != 0 )
      {
         oWriter.writeAttribute("xmlns", "Simpocity_Backend_AV");
      }
      oWriter.writeEndElement();
   }

   public void tojson( )
   {
      tojson( true) ;
   }

   public void tojson( boolean includeState )
   {
      tojson( includeState, true) ;
   }

   public void tojson( boolean includeState ,
                       boolean includeNonInitialized )
   {
      // Both flags are ignored here, so Gxdyncall is added every time, even when it is empty.
      AddObjectProperty("Gxdyncall", gxTv_SdtPasajeOffline_Level_DetailSdt_Gxdyncall, false, false);
   }

   public String getgxTv_SdtPasajeOffline_Level_DetailSdt_Gxdyncall( )
   {
      return gxTv_SdtPasajeOffline_Level_DetailSdt_Gxdyncall ;
   }

   public void setgxTv_SdtPasajeOffline_Level_DetailSdt_Gxdyncall( String value )
   {
      sdtIsNull = (byte)(0) ;
      gxTv_SdtPasajeOffline_Level_DetailSdt_Gxdyncall = value ;
   }

   public  void initialize( int remoteHandle )
   {
      initialize();
   }

   public  void initialize( )
   {
      // The field starts empty with sdtIsNull 1, so a fresh instance reports null until a value is
      // set.
      gxTv_SdtPasajeOffline_Level_DetailSdt_Gxdyncall = "" ;
      sdtIsNull = (byte)(1) ;
      sTagName = "" ;
   }

   public byte isNull( )
   {
      return sdtIsNull ;
   }

   protected String gxTv_SdtPasajeOffline_Level_DetailSdt_Gxdyncall ;
   protected byte sdtIsNull ;
   protected String sTagName ;
   protected boolean readElement ;
   protected boolean formatError ;
   protected short readOk ;
   protected short nOutParmCount ;

   public SdtPasajeOffline_Level_DetailSdt Clone( )
   {
      return (SdtPasajeOffline_Level_DetailSdt)(clone()) ;
   }

}
