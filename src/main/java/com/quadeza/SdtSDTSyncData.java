/*
 * Carries four string values, Eventos, Usuarios, Empresas and CodigoEmpresa, and converts them
 * between an IEntity property bag, XML and JSON object properties. The same four names serve as
 * entity keys, XML element names and JSON property names, so sdttoentity, entitytosdt, readxml,
 * writexml and tojson must stay aligned with each other. initialize blanks every field and sets
 * sdtIsNull to 1. Each setter resets the flag to 0, so isNull tells whether anything has been
 * assigned since the last initialize.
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

public final  class SdtSDTSyncData extends GXXMLSerializable implements Cloneable, Serializable
{
   public SdtSDTSyncData( )
   {
      this(  new ModelContext(SdtSDTSyncData.class));
   }

   public SdtSDTSyncData( ModelContext context )
   {
      super( context, "SdtSDTSyncData");
   }

   public SdtSDTSyncData( int remoteHandle ,
                          ModelContext context )
   {
      super( remoteHandle, context, "SdtSDTSyncData");
   }

   private static HashMap mapper = new HashMap();

   public String getJsonMap( String value )
   {
      return (String) mapper.get(value);
   }

   /**
    * Each value is trimmed before it is stored, so a round trip through entitytosdt loses leading
    * and trailing spaces.
    */
   public void sdttoentity( IEntity entity )
   {
      entity.setProperty("Eventos", GXutil.trim( gxTv_SdtSDTSyncData_Eventos));
      entity.setProperty("Usuarios", GXutil.trim( gxTv_SdtSDTSyncData_Usuarios));
      entity.setProperty("Empresas", GXutil.trim( gxTv_SdtSDTSyncData_Empresas));
      entity.setProperty("CodigoEmpresa", GXutil.trim( gxTv_SdtSDTSyncData_Codigoempresa));
   }

   /**
    * Goes through the setters rather than the fields, so loading from an entity clears the
    * sdtIsNull flag even if every property comes back empty.
    */
   public void entitytosdt( IEntity entity )
   {
      this.setgxTv_SdtSDTSyncData_Eventos( entity.optStringProperty("Eventos"));
      this.setgxTv_SdtSDTSyncData_Usuarios( entity.optStringProperty("Usuarios"));
      this.setgxTv_SdtSDTSyncData_Empresas( entity.optStringProperty("Empresas"));
      this.setgxTv_SdtSDTSyncData_Codigoempresa( entity.optStringProperty("CodigoEmpresa"));
   }

   /**
    * Returns 1 when the wrapper element is simple and nothing is read. Otherwise it returns the
    * reader's positive status on success, or minus the number of loop passes made when a pass
    * fails; for example, a failure on the third pass gives -3.
    */
   public short readxml( XMLReader oReader ,
                         String sName )
   {
      short GXSoapError = 1 ;
      formatError = false ;
      // The wrapper's own name is remembered so the loop can recognise its closing node.
      sTagName = oReader.getName() ;
      if ( oReader.getIsSimple() == 0 )
      {
         GXSoapError = oReader.read() ;
         nOutParmCount = (short)(0) ;
         // Keeps going until it meets a node named like the wrapper whose type is not 1, or until
         // the reader reports a non-positive status.
         while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
         {
            readOk = (short)(0) ;
            readElement = false ;
            // The four checks are separate ifs, not else-ifs. Each successful match advances the
            // reader, so consecutive known elements can all be consumed in a single pass of the
            // loop.
            if ( GXutil.strcmp2( oReader.getLocalName(), "Eventos") )
            {
               gxTv_SdtSDTSyncData_Eventos = oReader.getValue() ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read() ;
            }
            if ( GXutil.strcmp2( oReader.getLocalName(), "Usuarios") )
            {
               gxTv_SdtSDTSyncData_Usuarios = oReader.getValue() ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read() ;
            }
            if ( GXutil.strcmp2( oReader.getLocalName(), "Empresas") )
            {
               gxTv_SdtSDTSyncData_Empresas = oReader.getValue() ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read() ;
            }
            if ( GXutil.strcmp2( oReader.getLocalName(), "CodigoEmpresa") )
            {
               gxTv_SdtSDTSyncData_Codigoempresa = oReader.getValue() ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read() ;
            }
            // An element with none of the four names is skipped with one read and still counts as
            // a good pass.
            if ( ! readElement )
            {
               readOk = (short)(1) ;
               GXSoapError = oReader.read() ;
            }
            // The counter rises once per pass, not once per element, and that count is what the
            // negative error code reports.
            nOutParmCount = (short)(nOutParmCount + 1) ;
            // On failure the tag name and the raw XML at the current position are appended to the
            // shared SOAP error message, and the negative status ends the loop.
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

   /**
    * Writes a wrapper element with the four children as text elements, in the same order that
    * readxml checks for them.
    */
   public  void writexml( XMLWriter oWriter ,
                          String sName ,
                          String sNamespace ,
                          boolean sIncludeState )
   {
      // An empty name or namespace falls back to the type's default element name or default
      // namespace.
      if ( ( GXutil.strcmp("", sName) == 0 ) )
      {
         sName = "SDTSyncData" ;
      }
      if ( ( GXutil.strcmp("", sNamespace) == 0 ) )
      {
         sNamespace = "Simpocity_Backend_AV" ;
      }
      oWriter.writeStartElement(sName);
      // A namespace starting with the ten-character marker [*:nosend] suppresses the xmlns
      // attribute on the wrapper, and the marker is cut off, so [*:nosend]X leaves X as the
      // effective namespace.
      if ( GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
      {
         oWriter.writeAttribute("xmlns", sNamespace);
      }
      else
      {
         sNamespace = GXutil.right( sNamespace, GXutil.len( sNamespace)-10) ;
      }
      // After each child, an xmlns attribute with the default namespace is written whenever the
      // effective namespace differs from it.
      oWriter.writeElement("Eventos", gxTv_SdtSDTSyncData_Eventos);
      if ( GXutil.strcmp(sNamespace, "Simpocity_Backend_AV") != 0 )
      {
         oWriter.writeAttribute("xmlns", "Simpocity_Backend_AV");
      }
      oWriter.writeElement("Usuarios", gxTv_SdtSDTSyncData_Usuarios);
      if ( GXutil.strcmp(sNamespace, "Simpocity_Backend_AV") != 0 )
      {
         oWriter.writeAttribute("xmlns", "Simpocity_Backend_AV");
      }
      oWriter.writeElement("Empresas", gxTv_SdtSDTSyncData_Empresas);
      if ( GXutil.strcmp(sNamespace, "Simpocity_Backend_AV") != 0 )
      {
         oWriter.writeAttribute("xmlns", "Simpocity_Backend_AV");
      }
      oWriter.writeElement("CodigoEmpresa", gxTv_SdtSDTSyncData_Codigoempresa);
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

   /**
    * Adds the four fields as object properties under the same names used for the entity and XML
    * forms.
    */
   public void tojson( boolean includeState ,
                       boolean includeNonInitialized )
   {
      AddObjectProperty("Eventos", gxTv_SdtSDTSyncData_Eventos, false, false);
      AddObjectProperty("Usuarios", gxTv_SdtSDTSyncData_Usuarios, false, false);
      AddObjectProperty("Empresas", gxTv_SdtSDTSyncData_Empresas, false, false);
      AddObjectProperty("CodigoEmpresa", gxTv_SdtSDTSyncData_Codigoempresa, false, false);
   }

   public String getgxTv_SdtSDTSyncData_Eventos( )
   {
      return gxTv_SdtSDTSyncData_Eventos ;
   }

   /**
    * Every setter marks the object as non-null, even when given an empty string.
    */
   public void setgxTv_SdtSDTSyncData_Eventos( String value )
   {
      sdtIsNull = (byte)(0) ;
      gxTv_SdtSDTSyncData_Eventos = value ;
   }

   public String getgxTv_SdtSDTSyncData_Usuarios( )
   {
      return gxTv_SdtSDTSyncData_Usuarios ;
   }

   public void setgxTv_SdtSDTSyncData_Usuarios( String value )
   {
      sdtIsNull = (byte)(0) ;
      gxTv_SdtSDTSyncData_Usuarios = value ;
   }

   public String getgxTv_SdtSDTSyncData_Empresas( )
   {
      return gxTv_SdtSDTSyncData_Empresas ;
   }

   public void setgxTv_SdtSDTSyncData_Empresas( String value )
   {
      sdtIsNull = (byte)(0) ;
      gxTv_SdtSDTSyncData_Empresas = value ;
   }

   public String getgxTv_SdtSDTSyncData_Codigoempresa( )
   {
      return gxTv_SdtSDTSyncData_Codigoempresa ;
   }

   public void setgxTv_SdtSDTSyncData_Codigoempresa( String value )
   {
      sdtIsNull = (byte)(0) ;
      gxTv_SdtSDTSyncData_Codigoempresa = value ;
   }

   public  void initialize( int remoteHandle )
   {
      initialize();
   }

   /**
    * sTagName is cleared too, which resets the wrapper name that readxml remembers.
    */
   public  void initialize( )
   {
      gxTv_SdtSDTSyncData_Eventos = "" ;
      sdtIsNull = (byte)(1) ;
      gxTv_SdtSDTSyncData_Usuarios = "" ;
      gxTv_SdtSDTSyncData_Empresas = "" ;
      gxTv_SdtSDTSyncData_Codigoempresa = "" ;
      sTagName = "" ;
   }

   public byte isNull( )
   {
      return sdtIsNull ;
   }

   protected String gxTv_SdtSDTSyncData_Eventos ;
   protected String gxTv_SdtSDTSyncData_Usuarios ;
   protected String gxTv_SdtSDTSyncData_Empresas ;
   protected String gxTv_SdtSDTSyncData_Codigoempresa ;
   protected byte sdtIsNull ;
   protected String sTagName ;
   protected boolean readElement ;
   protected boolean formatError ;
   protected short readOk ;
   protected short nOutParmCount ;

   /**
    * Relies on Object.clone through Cloneable, which makes a shallow copy. The fields declared
    * here are strings or primitives, so the copy shares none of them in a mutable way.
    */
   public SdtSDTSyncData Clone( )
   {
      return (SdtSDTSyncData)(clone()) ;
   }

}
