/*
 * Holds one error entry with four text fields (domain, message, reason, extendedHelp) and converts
 * it between four forms: an IEntity property bag, XML read from an XMLReader, XML written to an
 * XMLWriter, and JSON built through AddObjectProperty. All four forms use the same four key names.
 * The byte sdtIsNull is set to 1 by initialize and to 0 by each setter, while readxml assigns the
 * fields directly and leaves it unchanged. The parse bookkeeping (sTagName, readOk, readElement,
 * nOutParmCount) lives in instance fields, so every readxml call on one instance reuses the same
 * slots.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

public final  class SdtLabelImages_error_errorsItem extends GXXMLSerializable    implements Cloneable, Serializable
{
   /**
    * Builds a new ModelContext for this class instead of taking one from the caller.
    */
   public SdtLabelImages_error_errorsItem( )
   {
      this( new ModelContext(SdtLabelImages_error_errorsItem.class ));
   }

   public SdtLabelImages_error_errorsItem( ModelContext context )
   {
      super( context, "SdtLabelImages_error_errorsItem");
   }

   /**
    * The handle goes to the base constructor; initialize(int) further down ignores its argument.
    */
   public SdtLabelImages_error_errorsItem( int remoteHandle ,
                                           ModelContext context )
   {
      super( remoteHandle, context, "SdtLabelImages_error_errorsItem");
   }

   /**
    * Delegates to clone() and casts, so callers get the concrete type without a cast of their own.
    */
   public SdtLabelImages_error_errorsItem Clone( )
   {
      return (SdtLabelImages_error_errorsItem)(clone()) ;
   }

   /**
    * The map is static and shared by all instances; getJsonMap returns the String stored under the
    * given key, or null when the key has no entry.
    */
   private static HashMap mapper = new HashMap<>();
   public  java.lang.String getJsonMap( String value )
	{
	   return (java.lang.String)mapper.get( value );
	}

   /**
    * Each value passes through GXutil.trim first, so " abc " is stored as "abc" and outer blanks
    * do not survive a round trip through entitytosdt.
    */
   public void sdttoentity( IEntity entity )
   {
      entity.setProperty("domain", GXutil.trim( gxTv_SdtLabelImages_error_errorsItem_Domain));
      entity.setProperty("message", GXutil.trim( gxTv_SdtLabelImages_error_errorsItem_Message));
      entity.setProperty("reason", GXutil.trim( gxTv_SdtLabelImages_error_errorsItem_Reason));
      entity.setProperty("extendedHelp", GXutil.trim( gxTv_SdtLabelImages_error_errorsItem_Extendedhelp));
   }

   /**
    * Goes through the setters rather than the fields, so sdtIsNull becomes 0 after this call even
    * when the entity has none of the four properties.
    */
   public void entitytosdt( IEntity entity )
   {
      setgxTv_SdtLabelImages_error_errorsItem_Domain(entity.optStringProperty("domain"));
      setgxTv_SdtLabelImages_error_errorsItem_Message(entity.optStringProperty("message"));
      setgxTv_SdtLabelImages_error_errorsItem_Reason(entity.optStringProperty("reason"));
      setgxTv_SdtLabelImages_error_errorsItem_Extendedhelp(entity.optStringProperty("extendedHelp"));
   }

   /**
    * Returns a positive code on success and a negative one on failure; when the current element is
    * simple (getIsSimple not 0) it returns 1 at once and leaves every field untouched.
    */
   public short readxml( XMLReader oReader ,
                         String sName )
   {
      short GXSoapError = (short)(1);
      // The opening tag name is kept so the loop below can recognise the node that closes this
      // element.
      sTagName = oReader.getName();
      formatError = false ;
      if ( oReader.getIsSimple() == 0 )
      {
         GXSoapError = oReader.read();
         nOutParmCount = (short)(0) ;
         // Keeps going while the reader is on a node whose name differs from the saved one, or
         // whose node type is 1, and only while the last read returned a positive code.
         while ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
         {
            readOk = (short)(0) ;
            readElement = false ;
            // These are separate ifs, not else-ifs: each match stores the value and advances, so
            // the next check sees the following node, and children in the order domain, message,
            // reason, extendedHelp can all be consumed in a single pass.
            if ( GXutil.strcmp2(oReader.getLocalName(), "domain") )
            {
               gxTv_SdtLabelImages_error_errorsItem_Domain = oReader.getValue() ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read();
            }
            if ( GXutil.strcmp2(oReader.getLocalName(), "message") )
            {
               gxTv_SdtLabelImages_error_errorsItem_Message = oReader.getValue() ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read();
            }
            if ( GXutil.strcmp2(oReader.getLocalName(), "reason") )
            {
               gxTv_SdtLabelImages_error_errorsItem_Reason = oReader.getValue() ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read();
            }
            if ( GXutil.strcmp2(oReader.getLocalName(), "extendedHelp") )
            {
               gxTv_SdtLabelImages_error_errorsItem_Extendedhelp = oReader.getValue() ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read();
            }
            // A node that matched none of the four names is skipped with one read and still counts
            // as success, so unknown children do not fail the parse.
            if ( ! readElement )
            {
               readOk = (short)(1) ;
               GXSoapError = oReader.read();
            }
            // Counts loop passes, not fields, because one pass can consume several children.
            nOutParmCount = (short)(nOutParmCount+1) ;
            if ( ( readOk == 0 ) || formatError )
            {
               // Error text is appended to the shared sSOAPErrMsg rather than replacing it, so
               // messages from several failed reads pile up.
               context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine() ;
               context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
               // The code becomes the negated pass count, so a failure on the third pass returns
               // -3; a non-positive code also ends the loop.
               GXSoapError = (short)(nOutParmCount*-1) ;
            }
         }
      }
      return GXSoapError ;
   }

   public void writexml( XMLWriter oWriter ,
                         String sName ,
                         String sNamespace )
   {
      // The short form always passes true for sIncludeState.
      writexml( oWriter, sName, sNamespace, true);
   }

   public void writexml( XMLWriter oWriter ,
                         String sName ,
                         String sNamespace ,
                         boolean sIncludeState )
   {
      String sNamespace1 = sNamespace ;
      // An empty sName falls back to the default element name "LabelImages.error.errorsItem".
      if ( GXutil.strcmp("", sName) == 0 )
      {
         sName = "LabelImages.error.errorsItem" ;
      }
      oWriter.writeStartElement(sName);
      // "[*:nosend]" is 10 characters long. With that prefix no xmlns is written on the outer
      // element, and the prefix is cut off: "[*:nosend]QuaroVo" becomes "QuaroVo". The checks
      // below compare that remainder, not sNamespace.
      if ( GXutil.strcmp(GXutil.left( sNamespace1, 10), "[*:nosend]") != 0 )
      {
         oWriter.writeAttribute("xmlns", sNamespace);
      }
      else
      {
         sNamespace1 = GXutil.right( sNamespace1, GXutil.len(sNamespace1)-10) ;
      }
      // Fields go out in the fixed order domain, message, reason, extendedHelp, and each is
      // followed by the same namespace check.
      oWriter.writeElement("domain", gxTv_SdtLabelImages_error_errorsItem_Domain);
      // The QuaroVo namespace attribute is written only when the effective namespace differs
      // from it.
      if ( GXutil.strcmp(sNamespace1, "QuaroVo") != 0 )
      {
         oWriter.writeAttribute("xmlns",  "QuaroVo");
      }
      oWriter.writeElement("message", gxTv_SdtLabelImages_error_errorsItem_Message);
      if ( GXutil.strcmp(sNamespace1, "QuaroVo") != 0 )
      {
         oWriter.writeAttribute("xmlns",  "QuaroVo");
      }
      oWriter.writeElement("reason", gxTv_SdtLabelImages_error_errorsItem_Reason);
      if ( GXutil.strcmp(sNamespace1, "QuaroVo") != 0 )
      {
         oWriter.writeAttribute("xmlns",  "QuaroVo");
      }
      oWriter.writeElement("extendedHelp", gxTv_SdtLabelImages_error_errorsItem_Extendedhelp);
      if ( GXutil.strcmp(sNamespace1, "QuaroVo") != 0 )
      {
         oWriter.writeAttribute("xmlns",  "QuaroVo");
      }
      oWriter.writeEndElement();
   }

   public void tojson( )
   {
      // The shorter tojson overloads fill each missing flag with true.
      tojson( true) ;
   }

   public void tojson( boolean includeState )
   {
      tojson( includeState, true) ;
   }

   public void tojson( boolean includeState ,
                       boolean includeNonInitialized )
   {
      // Uses the same key names as sdttoentity and readxml, and passes false for both trailing
      // flags on every field.
      AddObjectProperty("domain", gxTv_SdtLabelImages_error_errorsItem_Domain, false, false);
      AddObjectProperty("message", gxTv_SdtLabelImages_error_errorsItem_Message, false, false);
      AddObjectProperty("reason", gxTv_SdtLabelImages_error_errorsItem_Reason, false, false);
      AddObjectProperty("extendedHelp", gxTv_SdtLabelImages_error_errorsItem_Extendedhelp, false, false);
   }

   public java.lang.String getgxTv_SdtLabelImages_error_errorsItem_Domain( )
   {
      return gxTv_SdtLabelImages_error_errorsItem_Domain ;
   }

   public void setgxTv_SdtLabelImages_error_errorsItem_Domain( java.lang.String value )
   {
      // Every setter clears sdtIsNull, including calls made with null or an empty string.
      sdtIsNull = 0;
      gxTv_SdtLabelImages_error_errorsItem_Domain = value;
   }

   public java.lang.String getgxTv_SdtLabelImages_error_errorsItem_Message( )
   {
      return gxTv_SdtLabelImages_error_errorsItem_Message ;
   }

   public void setgxTv_SdtLabelImages_error_errorsItem_Message( java.lang.String value )
   {
      sdtIsNull = 0;
      gxTv_SdtLabelImages_error_errorsItem_Message = value;
   }

   public java.lang.String getgxTv_SdtLabelImages_error_errorsItem_Reason( )
   {
      return gxTv_SdtLabelImages_error_errorsItem_Reason ;
   }

   public void setgxTv_SdtLabelImages_error_errorsItem_Reason( java.lang.String value )
   {
      sdtIsNull = 0;
      gxTv_SdtLabelImages_error_errorsItem_Reason = value;
   }

   public java.lang.String getgxTv_SdtLabelImages_error_errorsItem_Extendedhelp( )
   {
      return gxTv_SdtLabelImages_error_errorsItem_Extendedhelp ;
   }

   public void setgxTv_SdtLabelImages_error_errorsItem_Extendedhelp( java.lang.String value )
   {
      sdtIsNull = 0;
      gxTv_SdtLabelImages_error_errorsItem_Extendedhelp = value;
   }


   public void initialize( int remoteHandle )
   {
      initialize();
   }

   public void initialize( )
   {
      // Every text field starts as "" and sdtIsNull as 1, so after initialize followed by readxml
      // isNull still returns 1, because readxml writes the fields without calling the setters.
      gxTv_SdtLabelImages_error_errorsItem_Domain = "";
      sdtIsNull = 1 ;

      gxTv_SdtLabelImages_error_errorsItem_Message = "";
      gxTv_SdtLabelImages_error_errorsItem_Reason = "";
      gxTv_SdtLabelImages_error_errorsItem_Extendedhelp = "";
      sTagName = "";
   }

   /**
    * Returns 1 from initialize until the first setter call, then 0.
    */
   public byte isNull( )
   {
      return sdtIsNull ;
   }

   protected byte sdtIsNull ;
   protected short nOutParmCount ;
   protected short readOk ;
   protected String gxTv_SdtLabelImages_error_errorsItem_Domain ;
   protected String gxTv_SdtLabelImages_error_errorsItem_Message ;
   protected String gxTv_SdtLabelImages_error_errorsItem_Reason ;
   protected String gxTv_SdtLabelImages_error_errorsItem_Extendedhelp ;
   protected String sTagName ;
   protected boolean readElement ;
   protected boolean formatError ;
}
