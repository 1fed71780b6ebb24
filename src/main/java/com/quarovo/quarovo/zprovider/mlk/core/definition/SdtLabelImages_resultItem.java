/*
 * Holds one result entry (text, a BigDecimal confidence and entityId) and converts it between
 * IEntity properties, XML and JSON, using the same key names in each. Confidence is the only
 * non-text field: it is parsed with DecimalUtil.stringToDec when read from an entity or from XML,
 * and turned into a string of length 10 with 5 decimals, then trimmed, when written to an entity
 * or to XML. initialize sets sdtIsNull to 1, any setter clears it, and readxml assigns fields
 * directly without touching it.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.IEntity;
import com.genexus.DecimalUtil;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public final  class SdtLabelImages_resultItem extends GXXMLSerializable    implements Cloneable, Serializable
{
   public SdtLabelImages_resultItem( )
   {
      // Builds a new ModelContext for this class instead of taking one from the caller.
      this( new ModelContext(SdtLabelImages_resultItem.class ));
   }

   public SdtLabelImages_resultItem( ModelContext context )
   {
      super( context, "SdtLabelImages_resultItem");
   }

   public SdtLabelImages_resultItem( int remoteHandle ,
                                     ModelContext context )
   {
      super( remoteHandle, context, "SdtLabelImages_resultItem");
   }

   /**
    * Delegates to clone() and casts to the concrete type.
    */
   public SdtLabelImages_resultItem Clone( )
   {
      return (SdtLabelImages_resultItem)(clone()) ;
   }

   /**
    * Static, so shared by all instances; getJsonMap returns null for any key without an entry.
    */
   private static HashMap mapper = new HashMap<>();
   public  java.lang.String getJsonMap( String value )
	{
	   return (java.lang.String)mapper.get( value );
	}

   public void sdttoentity( IEntity entity )
   {
      // Text values are trimmed, so outer blanks are lost when the entity is read back.
      entity.setProperty("text", GXutil.trim( gxTv_SdtLabelImages_resultItem_Text));
      // GXutil.str with length 10 and 5 decimals pads the number, and the outer trim drops the
      // padding, so 0.5 ends up as "0.50000".
      entity.setProperty("confidence", GXutil.trim( GXutil.str( gxTv_SdtLabelImages_resultItem_Confidence, 10, 5)));
      entity.setProperty("entityId", GXutil.trim( gxTv_SdtLabelImages_resultItem_Entityid));
   }

   public void entitytosdt( IEntity entity )
   {
      setgxTv_SdtLabelImages_resultItem_Text(entity.optStringProperty("text"));
      // The confidence string is converted back with stringToDec before reaching the setter, so
      // the setter, and with it the change of sdtIsNull to 0, runs even when the property is
      // absent.
      setgxTv_SdtLabelImages_resultItem_Confidence(DecimalUtil.stringToDec(entity.optStringProperty("confidence")));
      setgxTv_SdtLabelImages_resultItem_Entityid(entity.optStringProperty("entityId"));
   }

   public short readxml( XMLReader oReader ,
                         String sName )
   {
      short GXSoapError = (short)(1);
      sTagName = oReader.getName();
      formatError = false ;
      if ( oReader.getIsSimple() == 0 )
      {
         // Same scheme as the error item: the loop stops on the node named like the opening tag
         // that is not of node type 1, or when a read returns 0 or less.
         GXSoapError = oReader.read();
         nOutParmCount = (short)(0) ;
         while ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
         {
            readOk = (short)(0) ;
            readElement = false ;
            // Separate ifs let text, confidence and entityId, in that order, all be consumed in
            // one loop pass, since each match advances the reader before the next check.
            if ( GXutil.strcmp2(oReader.getLocalName(), "text") )
            {
               gxTv_SdtLabelImages_resultItem_Text = oReader.getValue() ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read();
            }
            if ( GXutil.strcmp2(oReader.getLocalName(), "confidence") )
            {
               // The XML text is parsed with stringToDec; unlike the setter path, this assignment
               // leaves sdtIsNull as it was.
               gxTv_SdtLabelImages_resultItem_Confidence = DecimalUtil.stringToDec( oReader.getValue()) ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read();
            }
            if ( GXutil.strcmp2(oReader.getLocalName(), "entityId") )
            {
               gxTv_SdtLabelImages_resultItem_Entityid = oReader.getValue() ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read();
            }
            // An unrecognised child is skipped with one read and does not count as a failure.
            if ( ! readElement )
            {
               readOk = (short)(1) ;
               GXSoapError = oReader.read();
            }
            nOutParmCount = (short)(nOutParmCount+1) ;
            if ( ( readOk == 0 ) || formatError )
            {
               context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine() ;
               context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
               // A failure on the second pass gives -2, which is returned and also ends the loop.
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
      writexml( oWriter, sName, sNamespace, true);
   }

   public void writexml( XMLWriter oWriter ,
                         String sName ,
                         String sNamespace ,
                         boolean sIncludeState )
   {
      String sNamespace1 = sNamespace ;
      // An empty sName falls back to "LabelImages.resultItem".
      if ( GXutil.strcmp("", sName) == 0 )
      {
         sName = "LabelImages.resultItem" ;
      }
      oWriter.writeStartElement(sName);
      if ( GXutil.strcmp(GXutil.left( sNamespace1, 10), "[*:nosend]") != 0 )
      {
         oWriter.writeAttribute("xmlns", sNamespace);
      }
      else
      {
         sNamespace1 = GXutil.right( sNamespace1, GXutil.len(sNamespace1)-10) ;
      }
      oWriter.writeElement("text", gxTv_SdtLabelImages_resultItem_Text);
      if ( GXutil.strcmp(sNamespace1, "QuaroVo") != 0 )
      {
         oWriter.writeAttribute("xmlns",  "QuaroVo");
      }
      // Uses strNoRound here where sdttoentity uses str; both take length 10 and 5 decimals and
      // are trimmed.
      oWriter.writeElement("confidence", GXutil.trim( GXutil.strNoRound( gxTv_SdtLabelImages_resultItem_Confidence, 10, 5)));
      if ( GXutil.strcmp(sNamespace1, "QuaroVo") != 0 )
      {
         oWriter.writeAttribute("xmlns",  "QuaroVo");
      }
      oWriter.writeElement("entityId", gxTv_SdtLabelImages_resultItem_Entityid);
      if ( GXutil.strcmp(sNamespace1, "QuaroVo") != 0 )
      {
         oWriter.writeAttribute("xmlns",  "QuaroVo");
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
      AddObjectProperty("text", gxTv_SdtLabelImages_resultItem_Text, false, false);
      // Confidence goes into the JSON as the BigDecimal itself, not as the formatted string used
      // for XML and entity output.
      AddObjectProperty("confidence", gxTv_SdtLabelImages_resultItem_Confidence, false, false);
      AddObjectProperty("entityId", gxTv_SdtLabelImages_resultItem_Entityid, false, false);
   }

   public java.lang.String getgxTv_SdtLabelImages_resultItem_Text( )
   {
      return gxTv_SdtLabelImages_resultItem_Text ;
   }

   public void setgxTv_SdtLabelImages_resultItem_Text( java.lang.String value )
   {
      sdtIsNull = 0;
      gxTv_SdtLabelImages_resultItem_Text = value;
   }

   public java.math.BigDecimal getgxTv_SdtLabelImages_resultItem_Confidence( )
   {
      return gxTv_SdtLabelImages_resultItem_Confidence ;
   }

   public void setgxTv_SdtLabelImages_resultItem_Confidence( java.math.BigDecimal value )
   {
      // Each setter clears sdtIsNull, whatever value it receives.
      sdtIsNull = 0;
      gxTv_SdtLabelImages_resultItem_Confidence = value;
   }

   public java.lang.String getgxTv_SdtLabelImages_resultItem_Entityid( )
   {
      return gxTv_SdtLabelImages_resultItem_Entityid ;
   }

   public void setgxTv_SdtLabelImages_resultItem_Entityid( java.lang.String value )
   {
      sdtIsNull = 0;
      gxTv_SdtLabelImages_resultItem_Entityid = value;
   }


   public void initialize( int remoteHandle )
   {
      initialize();
   }

   public void initialize( )
   {
      gxTv_SdtLabelImages_resultItem_Text = "";
      sdtIsNull = 1 ;

      // Confidence starts at DecimalUtil.ZERO rather than null, so a fresh instance reports a
      // confidence of 0.
      gxTv_SdtLabelImages_resultItem_Confidence = DecimalUtil.ZERO;
      gxTv_SdtLabelImages_resultItem_Entityid = "";
      sTagName = "";
   }

   public byte isNull( )
   {
      // Returns 1 from initialize until the first setter call, then 0.
      return sdtIsNull ;
   }

   protected byte sdtIsNull ;
   protected short nOutParmCount ;
   protected short readOk ;
   protected String gxTv_SdtLabelImages_resultItem_Text ;
   protected BigDecimal gxTv_SdtLabelImages_resultItem_Confidence ;
   protected String gxTv_SdtLabelImages_resultItem_Entityid ;
   protected String sTagName ;
   protected boolean readElement ;
   protected boolean formatError ;
}
