/*
 * Holds one detected-face result and converts it between four forms. The result is made of a
 * tracking id, an optional bounding box, five decimal measurements, and optional lists of landmark
 * and contour items. sdttoentity and entitytosdt copy the data to and from an IEntity property
 * bag, recursing into the box and the list items through their own methods of the same names.
 * readxml and writexml parse and emit XML using the same element names, handing nested parts to
 * the child types and to GXBaseCollection. tojson passes the same fields to AddObjectProperty. The
 * box and both collections are created lazily, and sdtIsNull plus a per-member _N flag record
 * whether anything has been set.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.genexus.DecimalUtil;
import com.genexus.GXBaseCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Scalar fields always hold a value, while the box and the two collections may be null. Each
 * conversion below checks for that case: tojson and writexml skip a null part, and sdttoentity
 * writes an empty one.
 */
public final  class SdtDetectFaces_resultItem extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
   public SdtDetectFaces_resultItem( )
   {
      // With no context given, a new ModelContext for this class is built and passed to the
      // one-argument constructor.
      this( new ModelContext(SdtDetectFaces_resultItem.class ));
   }

   public SdtDetectFaces_resultItem( ModelContext context )
   {
      super( context, "SdtDetectFaces_resultItem" );
   }

   /**
    * Later lazy creation of the box and the collections uses the inherited remoteHandle and
    * context fields.
    */
   public SdtDetectFaces_resultItem( int remoteHandle ,
                                     ModelContext context )
   {
      super( remoteHandle, context, "SdtDetectFaces_resultItem" );
   }

   /**
    * Looks the key up in the static mapper. This class creates the mapper empty and adds nothing
    * to it, so the result is null unless other code fills it.
    */
   public String getJsonMap( String value )
   {
      return (String)mapper.get(value);
   }

   /**
    * The boundingBox property and both list properties are always set. A null box yields an empty
    * child entity and a null collection yields an empty list. A round trip through entitytosdt
    * therefore turns null parts into empty ones.
    */
   public void sdttoentity( IEntity entity )
   {
      long value ;
      // trackingId is widened to long, formatted with length 4 and no decimals, then trimmed.
      value = (long)(gxTv_SdtDetectFaces_resultItem_Trackingid);
      entity.setProperty("trackingId", GXutil.trim( GXutil.str( value, 4, 0)) );
      // The child entity is created before the box is checked, so it is attached even when the box
      // is null.
      IEntity boundingBoxEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "DetectFaces.resultItem.boundingBox", entity);
      SdtDetectFaces_resultItem_boundingBox obj1 = this.gxTv_SdtDetectFaces_resultItem_Boundingbox ;
      if ( obj1 != null)
      {
         obj1.sdttoentity(boundingBoxEntity);
      }
      entity.setProperty("boundingBox", boundingBoxEntity);
      // Decimals are formatted with length 10 and 5 decimals, then trimmed. This path uses
      // GXutil.str, while writexml uses strNoRound.
      entity.setProperty("leftEyeOpenProbability", GXutil.trim( GXutil.str( gxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability, 10, 5)) );
      entity.setProperty("rightEyeOpenProbability", GXutil.trim( GXutil.str( gxTv_SdtDetectFaces_resultItem_Righteyeopenprobability, 10, 5)) );
      entity.setProperty("smilingProbability", GXutil.trim( GXutil.str( gxTv_SdtDetectFaces_resultItem_Smilingprobability, 10, 5)) );
      entity.setProperty("headEulerAngleY", GXutil.trim( GXutil.str( gxTv_SdtDetectFaces_resultItem_Headeulerangley, 10, 5)) );
      entity.setProperty("headEulerAngleZ", GXutil.trim( GXutil.str( gxTv_SdtDetectFaces_resultItem_Headeuleranglez, 10, 5)) );
      IEntityList gxTv_SdtDetectFaces_resultItem_Landmarks_ext = AndroidContext.ApplicationContext.createEntityList();
      if ( gxTv_SdtDetectFaces_resultItem_Landmarks != null )
      {
         for ( int i = 0 ; i < gxTv_SdtDetectFaces_resultItem_Landmarks.size() ; i++ )
         {
            SdtDetectFaces_resultItem_landmarksItem oItem = (SdtDetectFaces_resultItem_landmarksItem)gxTv_SdtDetectFaces_resultItem_Landmarks.elementAt(i);
            // Each item entity is created with both the parent entity and the list being built. It
            // is filled by the item's own sdttoentity and then appended, so list order matches
            // collection order.
            IEntity landmarkEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "DetectFaces.resultItem.landmarksItem", entity, gxTv_SdtDetectFaces_resultItem_Landmarks_ext);
            oItem.sdttoentity(landmarkEntity);
            gxTv_SdtDetectFaces_resultItem_Landmarks_ext.add(landmarkEntity);
         }
      }
      entity.setProperty("landmarks", gxTv_SdtDetectFaces_resultItem_Landmarks_ext);
      IEntityList gxTv_SdtDetectFaces_resultItem_Contours_ext = AndroidContext.ApplicationContext.createEntityList();
      if ( gxTv_SdtDetectFaces_resultItem_Contours != null )
      {
         for ( int i = 0 ; i < gxTv_SdtDetectFaces_resultItem_Contours.size() ; i++ )
         {
            SdtDetectFaces_resultItem_contoursItem oItem = (SdtDetectFaces_resultItem_contoursItem)gxTv_SdtDetectFaces_resultItem_Contours.elementAt(i);
            IEntity contourEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "DetectFaces.resultItem.contoursItem", entity, gxTv_SdtDetectFaces_resultItem_Contours_ext);
            oItem.sdttoentity(contourEntity);
            gxTv_SdtDetectFaces_resultItem_Contours_ext.add(contourEntity);
         }
      }
      entity.setProperty("contours", gxTv_SdtDetectFaces_resultItem_Contours_ext);
   }

   /**
    * Reads the property names that sdttoentity writes. Scalars are always overwritten. The box and
    * the collections are changed only when their property is non-null, so an absent property
    * leaves the existing value in place.
    */
   public void entitytosdt( IEntity entity )
   {
      // The long from lval is narrowed to short, so out-of-range ids wrap around: 70000 becomes
      // 4464 (70000 - 65536).
      setgxTv_SdtDetectFaces_resultItem_Trackingid(((short)(GXutil.lval(entity.optStringProperty("trackingId")))));
      // A non-IEntity boundingBox property throws ClassCastException here. A null one leaves the
      // current box unchanged.
      IEntity boundingBoxEntity = (IEntity)entity.getProperty("boundingBox");
      if ( boundingBoxEntity != null)
      {
         // An existing box is reused and filled in place instead of being replaced.
         if (this.gxTv_SdtDetectFaces_resultItem_Boundingbox == null )
         {
            gxTv_SdtDetectFaces_resultItem_Boundingbox = new SdtDetectFaces_resultItem_boundingBox(remoteHandle, context);
         }
         gxTv_SdtDetectFaces_resultItem_Boundingbox.entitytosdt(boundingBoxEntity);
      }
      setgxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability(DecimalUtil.stringToDec(entity.optStringProperty("leftEyeOpenProbability")));
      setgxTv_SdtDetectFaces_resultItem_Righteyeopenprobability(DecimalUtil.stringToDec(entity.optStringProperty("rightEyeOpenProbability")));
      setgxTv_SdtDetectFaces_resultItem_Smilingprobability(DecimalUtil.stringToDec(entity.optStringProperty("smilingProbability")));
      setgxTv_SdtDetectFaces_resultItem_Headeulerangley(DecimalUtil.stringToDec(entity.optStringProperty("headEulerAngleY")));
      setgxTv_SdtDetectFaces_resultItem_Headeuleranglez(DecimalUtil.stringToDec(entity.optStringProperty("headEulerAngleZ")));
      // The landmarks property must be a List of IEntity or null; any other type fails this cast.
      java.util.List<IEntity> gxTv_SdtDetectFaces_resultItem_Landmarks_ext = (java.util.List<IEntity>) entity.getProperty("landmarks");
      if ( gxTv_SdtDetectFaces_resultItem_Landmarks_ext != null )
      {
         // The getter creates the collection if needed and clears its _N flag. Items are appended
         // to whatever the collection already holds, so calling entitytosdt twice with two
         // landmarks leaves four.
         gxTv_SdtDetectFaces_resultItem_Landmarks = getgxTv_SdtDetectFaces_resultItem_Landmarks();
         for (IEntity item : gxTv_SdtDetectFaces_resultItem_Landmarks_ext )
         {
            // Items are built with the no-argument constructor, so each gets its own new
            // ModelContext rather than this instance's remoteHandle and context.
            SdtDetectFaces_resultItem_landmarksItem sdtItem = new SdtDetectFaces_resultItem_landmarksItem();
            sdtItem.entitytosdt( item);
            gxTv_SdtDetectFaces_resultItem_Landmarks.add(sdtItem);
         }
      }
      java.util.List<IEntity> gxTv_SdtDetectFaces_resultItem_Contours_ext = (java.util.List<IEntity>) entity.getProperty("contours");
      if ( gxTv_SdtDetectFaces_resultItem_Contours_ext != null )
      {
         // Contours follow the same appending rule as landmarks: existing items stay and new ones
         // are added after them.
         gxTv_SdtDetectFaces_resultItem_Contours = getgxTv_SdtDetectFaces_resultItem_Contours();
         for (IEntity item : gxTv_SdtDetectFaces_resultItem_Contours_ext )
         {
            SdtDetectFaces_resultItem_contoursItem sdtItem = new SdtDetectFaces_resultItem_contoursItem();
            sdtItem.entitytosdt( item);
            gxTv_SdtDetectFaces_resultItem_Contours.add(sdtItem);
         }
      }
   }

   /**
    * Returns a positive value on success and a negative one on failure. If the element is flagged
    * simple, the loop is skipped and 1 is returned without touching any field. Each loop pass runs
    * the name checks in order. Every matched branch advances the reader, so one pass can consume
    * several consecutive known elements.
    */
   public short readxml( com.genexus.xml.XMLReader oReader ,
                         String sName )
   {
      // Reset on every call, because getnumericvalue only ever sets it to true.
      formatError = false ;
      // The opening tag name is remembered so the loop can recognise the matching end.
      sTagName = oReader.getName() ;
      short GXSoapError = (short)(1) ;
      if ( (short)(oReader.getIsSimple())==0 )
      {
         GXSoapError = oReader.read() ;
         nOutParmCount = (short)(0) ;
         // Stops when the reader is back on a node named like the opening tag whose node type is
         // not 1. It also stops when GXSoapError is non-positive, which is how the error branch
         // below ends the loop.
         while ( ((GXutil.strcmp(oReader.getName(), sTagName)!=0) || ( oReader.getNodeType() == 1 )) && ( GXSoapError > 0 ) )
         {
            readOk = (short)(0) ;
            readElement = false ;
            if ( GXutil.strcmp2( oReader.getLocalName(), "trackingId") )
            {
               // Non-numeric text sets formatError through getnumericvalue. The long is narrowed
               // to short, as in entitytosdt.
               gxTv_SdtDetectFaces_resultItem_Trackingid = (short)(getnumericvalue( oReader.getValue())) ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read() ;
            }
            if ( GXutil.strcmp2( oReader.getLocalName(), "boundingBox") )
            {
               if ( gxTv_SdtDetectFaces_resultItem_Boundingbox == null )
               {
                  gxTv_SdtDetectFaces_resultItem_Boundingbox = new SdtDetectFaces_resultItem_boundingBox(remoteHandle, context);
               }
               // Here readOk follows the box's own readxml result, not GXSoapError; the read that
               // follows then replaces GXSoapError.
               short boundingBoxResult = gxTv_SdtDetectFaces_resultItem_Boundingbox.readxml( oReader,  "boundingBox") ;
               readElement = true ;
               if ( boundingBoxResult > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read() ;
            }
            if ( GXutil.strcmp2( oReader.getLocalName(), "leftEyeOpenProbability") )
            {
               gxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability = DecimalUtil.stringToDec( oReader.getValue()) ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read() ;
            }
            if ( GXutil.strcmp2( oReader.getLocalName(), "rightEyeOpenProbability") )
            {
               gxTv_SdtDetectFaces_resultItem_Righteyeopenprobability = DecimalUtil.stringToDec( oReader.getValue()) ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read() ;
            }
            if ( GXutil.strcmp2( oReader.getLocalName(), "smilingProbability") )
            {
               gxTv_SdtDetectFaces_resultItem_Smilingprobability = DecimalUtil.stringToDec( oReader.getValue()) ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read() ;
            }
            if ( GXutil.strcmp2( oReader.getLocalName(), "headEulerAngleY") )
            {
               gxTv_SdtDetectFaces_resultItem_Headeulerangley = DecimalUtil.stringToDec( oReader.getValue()) ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read() ;
            }
            if ( GXutil.strcmp2( oReader.getLocalName(), "headEulerAngleZ") )
            {
               gxTv_SdtDetectFaces_resultItem_Headeuleranglez = DecimalUtil.stringToDec( oReader.getValue()) ;
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               GXSoapError = oReader.read() ;
            }
            if ( GXutil.strcmp2( oReader.getLocalName(), "landmarks") )
            {
               if ( gxTv_SdtDetectFaces_resultItem_Landmarks == null )
               {
                  // Created with the same item class, item name and QuaroVo namespace as the lazy
                  // getter, so a parsed collection is set up the same way as one obtained from
                  // getgxTv_SdtDetectFaces_resultItem_Landmarks.
                  gxTv_SdtDetectFaces_resultItem_Landmarks = new GXBaseCollection<SdtDetectFaces_resultItem_landmarksItem>( SdtDetectFaces_resultItem_landmarksItem.class, "DetectFaces.resultItem.landmarksItem", "QuaroVo", remoteHandle);
               }
               // For a simple landmarks element readxmlcollection is not called, so the collection
               // stays as it was (new and empty if just created).
               if ( oReader.getIsSimple() == 0 )
               {
                  GXSoapError = gxTv_SdtDetectFaces_resultItem_Landmarks.readxmlcollection( oReader,  "landmarks",  "landmarksItem") ;
               }
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               // The extra read happens only if the reader still sits on a landmarks node, as in
               // the simple case. This makes the next name check start on the following node.
               if ( GXutil.strcmp2( oReader.getLocalName(), "landmarks") )
               {
                  GXSoapError = oReader.read() ;
               }
            }
            if ( GXutil.strcmp2( oReader.getLocalName(), "contours") )
            {
               if ( gxTv_SdtDetectFaces_resultItem_Contours == null )
               {
                  gxTv_SdtDetectFaces_resultItem_Contours = new GXBaseCollection<SdtDetectFaces_resultItem_contoursItem>( SdtDetectFaces_resultItem_contoursItem.class, "DetectFaces.resultItem.contoursItem", "QuaroVo", remoteHandle);
               }
               if ( oReader.getIsSimple() == 0 )
               {
                  GXSoapError = gxTv_SdtDetectFaces_resultItem_Contours.readxmlcollection( oReader,  "contours",  "contoursItem") ;
               }
               readElement = true ;
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1) ;
               }
               if ( GXutil.strcmp2( oReader.getLocalName(), "contours") )
               {
                  GXSoapError = oReader.read() ;
               }
            }
            // An unknown element is not an error: it is marked ok and stepped over with one read.
            if ( ! readElement )
            {
               readOk = (short)(1) ;
               GXSoapError = oReader.read() ;
            }
            // nOutParmCount counts loop passes, not elements, because one pass may read several
            // elements.
            nOutParmCount = (short)(nOutParmCount+1) ;
            // On failure, the tag name and the raw XML at the reader are appended to the shared
            // SOAP error message. The negative pass count becomes the result and also ends the
            // loop, so a failure on the third pass returns -3.
            if ( readOk == 0 || formatError )
            {
               context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( ) ;
               context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML( ) ;
               GXSoapError = (short)(nOutParmCount*-1) ;
            }
         }
      }
      return GXSoapError ;
   }

   /**
    * Writes with state included; the four-argument form does the work.
    */
   public void writexml( com.genexus.xml.XMLWriter oWriter ,
                         String sName ,
                         String sXmlNs )
   {
      writexml( oWriter,  sName,  sXmlNs,  true);
   }

   /**
    * Emits the opening element, then trackingId and the five decimals in fixed order. The box,
    * landmarks and contours follow only when non-null, then the element is closed. This order is
    * the order in which consumers of the XML see the children.
    */
   public void writexml( com.genexus.xml.XMLWriter oWriter ,
                         String sName ,
                         String sXmlNs ,
                         boolean sIncludeState )
   {
      String ns = "";
      if ( GXutil.strcmp("", sName) == 0 )
      {
         // An empty name falls back to DetectFaces.resultItem.
         sName = "DetectFaces.resultItem" ;
      }
      oWriter.writeStartElement(sName);
      // A namespace starting with the 10-character "[*:nosend]" marker means the parent already
      // declared it. The xmlns attribute is skipped and the marker is stripped, so
      // "[*:nosend]QuaroVo" becomes "QuaroVo".
      if ( ( GXutil.strcmp( GXutil.left( sXmlNs, 10), "[*:nosend]") != 0 ) )
      {
         oWriter.writeAttribute("xmlns", sXmlNs);
      }
      else
      {
         sXmlNs = GXutil.right( sXmlNs, GXutil.len( sXmlNs)-10) ;
      }
      // trackingId uses the same format as sdttoentity: length 4, no decimals.
      oWriter.writeElement("trackingId", GXutil.trim( GXutil.str( gxTv_SdtDetectFaces_resultItem_Trackingid, 4, 0)));
      ns = sXmlNs ;
      // Each simple element gets an explicit QuaroVo xmlns unless the enclosing namespace
      // already is QuaroVo.
      if ( GXutil.strcmp( ns, "QuaroVo") != 0 )
      {
         oWriter.writeAttribute("xmlns", "QuaroVo");
      }
      // Nested parts receive "[*:nosend]QuaroVo" when this element is already in QuaroVo, so they
      // do not declare it again; otherwise they receive "QuaroVo" and declare it. For example, an
      // incoming "[*:nosend]QuaroVo" is stripped to "QuaroVo" above, so the box gets the marker
      // form.
      if ( gxTv_SdtDetectFaces_resultItem_Boundingbox != null )
      {
         ns = sXmlNs ;
         if ( GXutil.strcmp( ns, "QuaroVo") == 0 )
         {
            ns = "[*:nosend]QuaroVo";
         }
         else
         {
            ns = "QuaroVo";
         }
         gxTv_SdtDetectFaces_resultItem_Boundingbox.writexml(oWriter, "boundingBox", ns);
      }
      // Unlike sdttoentity, decimals are written with strNoRound, at the same length of 10 with 5
      // decimals.
      oWriter.writeElement("leftEyeOpenProbability", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability, 10, 5)));
      ns = sXmlNs ;
      if ( GXutil.strcmp( ns, "QuaroVo") != 0 )
      {
         oWriter.writeAttribute("xmlns", "QuaroVo");
      }
      oWriter.writeElement("rightEyeOpenProbability", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_Righteyeopenprobability, 10, 5)));
      ns = sXmlNs ;
      if ( GXutil.strcmp( ns, "QuaroVo") != 0 )
      {
         oWriter.writeAttribute("xmlns", "QuaroVo");
      }
      oWriter.writeElement("smilingProbability", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_Smilingprobability, 10, 5)));
      ns = sXmlNs ;
      if ( GXutil.strcmp( ns, "QuaroVo") != 0 )
      {
         oWriter.writeAttribute("xmlns", "QuaroVo");
      }
      oWriter.writeElement("headEulerAngleY", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_Headeulerangley, 10, 5)));
      ns = sXmlNs ;
      if ( GXutil.strcmp( ns, "QuaroVo") != 0 )
      {
         oWriter.writeAttribute("xmlns", "QuaroVo");
      }
      oWriter.writeElement("headEulerAngleZ", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_Headeuleranglez, 10, 5)));
      ns = sXmlNs ;
      if ( GXutil.strcmp( ns, "QuaroVo") != 0 )
      {
         oWriter.writeAttribute("xmlns", "QuaroVo");
      }
      // Each collection writes its wrapper element and its item elements under the same computed
      // namespace.
      if ( gxTv_SdtDetectFaces_resultItem_Landmarks != null )
      {
         ns = sXmlNs ;
         if ( GXutil.strcmp( ns, "QuaroVo") == 0 )
         {
            ns = "[*:nosend]QuaroVo";
         }
         else
         {
            ns = "QuaroVo";
         }
         gxTv_SdtDetectFaces_resultItem_Landmarks.writexmlcollection(oWriter, "landmarks", ns, "landmarksItem", ns);
      }
      if ( gxTv_SdtDetectFaces_resultItem_Contours != null )
      {
         ns = sXmlNs ;
         if ( GXutil.strcmp( ns, "QuaroVo") == 0 )
         {
            ns = "[*:nosend]QuaroVo";
         }
         else
         {
            ns = "QuaroVo";
         }
         gxTv_SdtDetectFaces_resultItem_Contours.writexmlcollection(oWriter, "contours", ns, "contoursItem", ns);
      }
      oWriter.writeEndElement();
   }

   /**
    * Both branches return lval(s). A non-numeric string only adds the formatError flag, which
    * makes the current readxml pass fail.
    */
   public long getnumericvalue( String s )
   {
      if ( GXutil.notNumeric( s) )
      {
         formatError = true ;
         return (long)(GXutil.lval( s)) ;
      }
      return (long)(GXutil.lval( s)) ;
   }

   /**
    * Delegates with includeState true, and that overload passes includeNonInitialized true.
    */
   public void tojson( )
   {
      tojson( true) ;
   }

   public void tojson( boolean includeState )
   {
      tojson( includeState, true) ;
   }

   /**
    * Adds properties in the same order as writexml. Scalars are always added. The box and the
    * collections are added only when non-null, so the JSON omits them rather than holding empty
    * values.
    */
   public void tojson( boolean includeState ,
                       boolean includeNonInitialized )
   {
      AddObjectProperty("trackingId", gxTv_SdtDetectFaces_resultItem_Trackingid, false, false);
      if ( gxTv_SdtDetectFaces_resultItem_Boundingbox != null )
      {
         AddObjectProperty("boundingBox", gxTv_SdtDetectFaces_resultItem_Boundingbox, false, false);
      }
      AddObjectProperty("leftEyeOpenProbability", gxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability, false, false);
      AddObjectProperty("rightEyeOpenProbability", gxTv_SdtDetectFaces_resultItem_Righteyeopenprobability, false, false);
      AddObjectProperty("smilingProbability", gxTv_SdtDetectFaces_resultItem_Smilingprobability, false, false);
      AddObjectProperty("headEulerAngleY", gxTv_SdtDetectFaces_resultItem_Headeulerangley, false, false);
      AddObjectProperty("headEulerAngleZ", gxTv_SdtDetectFaces_resultItem_Headeuleranglez, false, false);
      if ( gxTv_SdtDetectFaces_resultItem_Landmarks != null )
      {
         AddObjectProperty("landmarks", gxTv_SdtDetectFaces_resultItem_Landmarks, false, false);
      }
      if ( gxTv_SdtDetectFaces_resultItem_Contours != null )
      {
         AddObjectProperty("contours", gxTv_SdtDetectFaces_resultItem_Contours, false, false);
      }
   }

   public short getgxTv_SdtDetectFaces_resultItem_Trackingid( )
   {
      return gxTv_SdtDetectFaces_resultItem_Trackingid ;
   }

   /**
    * Every scalar setter clears sdtIsNull, so setting a field even to its default value marks the
    * whole item as non-null.
    */
   public void setgxTv_SdtDetectFaces_resultItem_Trackingid( short value )
   {
      sdtIsNull = (byte)(0) ;
      gxTv_SdtDetectFaces_resultItem_Trackingid = value ;
      return  ;
   }

   /**
    * Lazily creates the box, so just reading it clears both its _N flag and sdtIsNull. The _IsNull
    * method checks the box without these side effects.
    */
   public SdtDetectFaces_resultItem_boundingBox getgxTv_SdtDetectFaces_resultItem_Boundingbox( )
   {
      if ( gxTv_SdtDetectFaces_resultItem_Boundingbox == null )
      {
         gxTv_SdtDetectFaces_resultItem_Boundingbox = new SdtDetectFaces_resultItem_boundingBox(remoteHandle, context);
      }
      gxTv_SdtDetectFaces_resultItem_Boundingbox_N = (byte)(0) ;
      sdtIsNull = (byte)(0) ;
      return gxTv_SdtDetectFaces_resultItem_Boundingbox ;
   }

   public void setgxTv_SdtDetectFaces_resultItem_Boundingbox( SdtDetectFaces_resultItem_boundingBox value )
   {
      gxTv_SdtDetectFaces_resultItem_Boundingbox_N = (byte)(0) ;
      sdtIsNull = (byte)(0) ;
      gxTv_SdtDetectFaces_resultItem_Boundingbox = value ;
      return  ;
   }

   /**
    * Sets the box to null and its _N flag to 1, but leaves sdtIsNull as it was.
    */
   public void setgxTv_SdtDetectFaces_resultItem_Boundingbox_SetNull( )
   {
      gxTv_SdtDetectFaces_resultItem_Boundingbox_N = (byte)(1) ;
      gxTv_SdtDetectFaces_resultItem_Boundingbox = null ;
      return  ;
   }

   /**
    * Checks the reference itself, not the _N flag. After the setter is passed null, this returns
    * true while _N reads 0.
    */
   public boolean getgxTv_SdtDetectFaces_resultItem_Boundingbox_IsNull( )
   {
      if ( gxTv_SdtDetectFaces_resultItem_Boundingbox == null )
      {
         return true ;
      }
      return false ;
   }

   public byte getgxTv_SdtDetectFaces_resultItem_Boundingbox_N( )
   {
      return gxTv_SdtDetectFaces_resultItem_Boundingbox_N ;
   }

   public BigDecimal getgxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability( )
   {
      return gxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability ;
   }

   public void setgxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability( BigDecimal value )
   {
      sdtIsNull = (byte)(0) ;
      gxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability = value ;
      return  ;
   }

   public BigDecimal getgxTv_SdtDetectFaces_resultItem_Righteyeopenprobability( )
   {
      return gxTv_SdtDetectFaces_resultItem_Righteyeopenprobability ;
   }

   public void setgxTv_SdtDetectFaces_resultItem_Righteyeopenprobability( BigDecimal value )
   {
      sdtIsNull = (byte)(0) ;
      gxTv_SdtDetectFaces_resultItem_Righteyeopenprobability = value ;
      return  ;
   }

   public BigDecimal getgxTv_SdtDetectFaces_resultItem_Smilingprobability( )
   {
      return gxTv_SdtDetectFaces_resultItem_Smilingprobability ;
   }

   public void setgxTv_SdtDetectFaces_resultItem_Smilingprobability( BigDecimal value )
   {
      sdtIsNull = (byte)(0) ;
      gxTv_SdtDetectFaces_resultItem_Smilingprobability = value ;
      return  ;
   }

   public BigDecimal getgxTv_SdtDetectFaces_resultItem_Headeulerangley( )
   {
      return gxTv_SdtDetectFaces_resultItem_Headeulerangley ;
   }

   public void setgxTv_SdtDetectFaces_resultItem_Headeulerangley( BigDecimal value )
   {
      sdtIsNull = (byte)(0) ;
      gxTv_SdtDetectFaces_resultItem_Headeulerangley = value ;
      return  ;
   }

   public BigDecimal getgxTv_SdtDetectFaces_resultItem_Headeuleranglez( )
   {
      return gxTv_SdtDetectFaces_resultItem_Headeuleranglez ;
   }

   public void setgxTv_SdtDetectFaces_resultItem_Headeuleranglez( BigDecimal value )
   {
      sdtIsNull = (byte)(0) ;
      gxTv_SdtDetectFaces_resultItem_Headeuleranglez = value ;
      return  ;
   }

   /**
    * Follows the box getter's lazy rule: callers never get null, and the call marks both the
    * collection and the item as set.
    */
   public GXBaseCollection<SdtDetectFaces_resultItem_landmarksItem> getgxTv_SdtDetectFaces_resultItem_Landmarks( )
   {
      if ( gxTv_SdtDetectFaces_resultItem_Landmarks == null )
      {
         gxTv_SdtDetectFaces_resultItem_Landmarks = new GXBaseCollection<SdtDetectFaces_resultItem_landmarksItem>( SdtDetectFaces_resultItem_landmarksItem.class, "DetectFaces.resultItem.landmarksItem", "QuaroVo", remoteHandle);
      }
      gxTv_SdtDetectFaces_resultItem_Landmarks_N = (byte)(0) ;
      sdtIsNull = (byte)(0) ;
      return gxTv_SdtDetectFaces_resultItem_Landmarks ;
   }

   public void setgxTv_SdtDetectFaces_resultItem_Landmarks( GXBaseCollection<SdtDetectFaces_resultItem_landmarksItem> value )
   {
      gxTv_SdtDetectFaces_resultItem_Landmarks_N = (byte)(0) ;
      sdtIsNull = (byte)(0) ;
      gxTv_SdtDetectFaces_resultItem_Landmarks = value ;
      return  ;
   }

   /**
    * As with the box, sdtIsNull is not set back to 1 here.
    */
   public void setgxTv_SdtDetectFaces_resultItem_Landmarks_SetNull( )
   {
      gxTv_SdtDetectFaces_resultItem_Landmarks_N = (byte)(1) ;
      gxTv_SdtDetectFaces_resultItem_Landmarks = null ;
      return  ;
   }

   public boolean getgxTv_SdtDetectFaces_resultItem_Landmarks_IsNull( )
   {
      if ( gxTv_SdtDetectFaces_resultItem_Landmarks == null )
      {
         return true ;
      }
      return false ;
   }

   public byte getgxTv_SdtDetectFaces_resultItem_Landmarks_N( )
   {
      return gxTv_SdtDetectFaces_resultItem_Landmarks_N ;
   }

   public GXBaseCollection<SdtDetectFaces_resultItem_contoursItem> getgxTv_SdtDetectFaces_resultItem_Contours( )
   {
      if ( gxTv_SdtDetectFaces_resultItem_Contours == null )
      {
         gxTv_SdtDetectFaces_resultItem_Contours = new GXBaseCollection<SdtDetectFaces_resultItem_contoursItem>( SdtDetectFaces_resultItem_contoursItem.class, "DetectFaces.resultItem.contoursItem", "QuaroVo", remoteHandle);
      }
      gxTv_SdtDetectFaces_resultItem_Contours_N = (byte)(0) ;
      sdtIsNull = (byte)(0) ;
      return gxTv_SdtDetectFaces_resultItem_Contours ;
   }

   public void setgxTv_SdtDetectFaces_resultItem_Contours( GXBaseCollection<SdtDetectFaces_resultItem_contoursItem> value )
   {
      gxTv_SdtDetectFaces_resultItem_Contours_N = (byte)(0) ;
      sdtIsNull = (byte)(0) ;
      gxTv_SdtDetectFaces_resultItem_Contours = value ;
      return  ;
   }

   public void setgxTv_SdtDetectFaces_resultItem_Contours_SetNull( )
   {
      gxTv_SdtDetectFaces_resultItem_Contours_N = (byte)(1) ;
      gxTv_SdtDetectFaces_resultItem_Contours = null ;
      return  ;
   }

   /**
    * As with the box, only the reference decides the answer.
    */
   public boolean getgxTv_SdtDetectFaces_resultItem_Contours_IsNull( )
   {
      if ( gxTv_SdtDetectFaces_resultItem_Contours == null )
      {
         return true ;
      }
      return false ;
   }

   public byte getgxTv_SdtDetectFaces_resultItem_Contours_N( )
   {
      return gxTv_SdtDetectFaces_resultItem_Contours_N ;
   }

   /**
    * The handle argument is ignored; this overload just runs initialize().
    */
   public void initialize( int remoteHandle )
   {
      initialize( ) ;
   }

   /**
    * Sets sdtIsNull and all three _N flags to 1, the five decimals to zero and sTagName to empty.
    * trackingId, the box and the collections are left as they are, so existing objects survive a
    * second call.
    */
   @SuppressWarnings("unchecked")
   public void initialize( )
   {
      sdtIsNull = (byte)(1) ;
      gxTv_SdtDetectFaces_resultItem_Boundingbox_N = (byte)(1) ;
      gxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability = DecimalUtil.ZERO ;
      gxTv_SdtDetectFaces_resultItem_Righteyeopenprobability = DecimalUtil.ZERO ;
      gxTv_SdtDetectFaces_resultItem_Smilingprobability = DecimalUtil.ZERO ;
      gxTv_SdtDetectFaces_resultItem_Headeulerangley = DecimalUtil.ZERO ;
      gxTv_SdtDetectFaces_resultItem_Headeuleranglez = DecimalUtil.ZERO ;
      gxTv_SdtDetectFaces_resultItem_Landmarks_N = (byte)(1) ;
      gxTv_SdtDetectFaces_resultItem_Contours_N = (byte)(1) ;
      sTagName = "" ;
      return  ;
   }

   /**
    * Returns 1 after initialize and 0 once any setter or lazy getter has run. SetNull calls do not
    * return it to 1.
    */
   public byte isNull( )
   {
      return sdtIsNull ;
   }

   /**
    * Returns the result of clone() cast to this type, so callers need no cast.
    */
   public SdtDetectFaces_resultItem Clone( )
   {
      return (SdtDetectFaces_resultItem)(clone()) ;
   }

   /**
    * Each _N flag is 1 after initialize or the matching SetNull call, and 0 after the matching
    * setter or getter.
    */
   protected byte gxTv_SdtDetectFaces_resultItem_Boundingbox_N ;
   protected byte gxTv_SdtDetectFaces_resultItem_Landmarks_N ;
   protected byte gxTv_SdtDetectFaces_resultItem_Contours_N ;
   protected byte sdtIsNull ;
   protected short gxTv_SdtDetectFaces_resultItem_Trackingid ;
   /**
    * readOk, nOutParmCount, sTagName, formatError and readElement are scratch state for readxml.
    * They are overwritten during each call and keep the last parse's values between calls.
    */
   protected short readOk ;
   protected short nOutParmCount ;
   protected BigDecimal gxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability ;
   protected BigDecimal gxTv_SdtDetectFaces_resultItem_Righteyeopenprobability ;
   protected BigDecimal gxTv_SdtDetectFaces_resultItem_Smilingprobability ;
   protected BigDecimal gxTv_SdtDetectFaces_resultItem_Headeulerangley ;
   protected BigDecimal gxTv_SdtDetectFaces_resultItem_Headeuleranglez ;
   protected String sTagName ;
   protected boolean formatError ;
   protected SdtDetectFaces_resultItem_boundingBox gxTv_SdtDetectFaces_resultItem_Boundingbox=null ;
   protected GXBaseCollection<SdtDetectFaces_resultItem_landmarksItem> gxTv_SdtDetectFaces_resultItem_Landmarks=null ;
   protected GXBaseCollection<SdtDetectFaces_resultItem_contoursItem> gxTv_SdtDetectFaces_resultItem_Contours=null ;
   protected boolean readElement;


   /**
    * Static, so it is shared by all instances; getJsonMap reads from it.
    */
   protected static HashMap mapper;
   static {
      mapper = new HashMap();
   }
}
