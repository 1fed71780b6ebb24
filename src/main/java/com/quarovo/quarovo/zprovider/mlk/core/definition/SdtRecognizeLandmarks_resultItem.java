/*
 * Holds one landmark recognition result (a landmark text, a decimal confidence, an entity id, an
 * optional bounding box and an optional collection of location items) and converts it to and from
 * three forms. sdttoentity and entitytosdt copy the fields to and from an IEntity tree, building a
 * child entity or child object for the bounding box and for each location. readxml and writexml
 * walk XML elements with the same names and hand nested parts to the child types and the
 * collection. tojson adds the same properties through the base class. Setters and the lazy getters
 * clear sdtIsNull, while initialize empties the strings, zeroes confidence and sets sdtIsNull and
 * both _N flags to 1.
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
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public final class SdtRecognizeLandmarks_resultItem extends GXXMLSerializable implements Cloneable, Serializable
{
   /**
    * The no-argument constructor builds a fresh ModelContext for this class and passes it on to
    * the context constructor.
    */
   public SdtRecognizeLandmarks_resultItem( )
   {
      this(  new ModelContext(SdtRecognizeLandmarks_resultItem.class));
   }

   public SdtRecognizeLandmarks_resultItem( ModelContext context )
   {
      super( context, "SdtRecognizeLandmarks_resultItem");
   }

   public SdtRecognizeLandmarks_resultItem( int remoteHandle ,
                                            ModelContext context )
   {
      super( remoteHandle, context, "SdtRecognizeLandmarks_resultItem");
   }

   /* GeneXus specific serialization. */
   public String getJsonMap( String value )
   {
      // Looks the key up in the static mapper and casts the result to String; HashMap.get returns
      // null for a key that is not in the map.
      return (String)mapper.get(value);
   }

   public void sdttoentity( IEntity entity )
   {
      entity.setProperty("landmark", GXutil.trim( gxTv_SdtRecognizeLandmarks_resultItem_Landmark));
      // Confidence is formatted by GXutil.str with length 10 and 5 decimals, then trimmed, so the
      // entity holds it as text; entitytosdt parses it back with DecimalUtil.stringToDec.
      entity.setProperty("confidence", GXutil.trim( GXutil.str( gxTv_SdtRecognizeLandmarks_resultItem_Confidence, 10, 5)));
      entity.setProperty("entityId", GXutil.trim( gxTv_SdtRecognizeLandmarks_resultItem_Entityid));
      IEntity boundingBoxEntity;
      // The boundingBox child entity is created and set on the entity even when the field is null;
      // in that case it gets no properties from this object.
      boundingBoxEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "RecognizeLandmarks.resultItem.boundingBox", entity);
      if ( gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox != null )
      {
         gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox.sdttoentity(boundingBoxEntity);
      }
      entity.setProperty("boundingBox", boundingBoxEntity);
      IEntityList sdtList;
      sdtList = AndroidContext.ApplicationContext.createEntityList();
      IEntity locationEntity;
      // When locations is null or empty the list stays empty, but it is still set under
      // "locations" at the end.
      if ( ( gxTv_SdtRecognizeLandmarks_resultItem_Locations != null ) && ( gxTv_SdtRecognizeLandmarks_resultItem_Locations.size() > 0 ) )
      {
         int gxindex1 = 0;
         while ( gxindex1 < gxTv_SdtRecognizeLandmarks_resultItem_Locations.size() )
         {
            SdtRecognizeLandmarks_resultItem_locationsItem gxTv_SdtRecognizeLandmarks_resultItem_Locations_item = (SdtRecognizeLandmarks_resultItem_locationsItem)(SdtRecognizeLandmarks_resultItem_locationsItem)((gxTv_SdtRecognizeLandmarks_resultItem_Locations.elementAt(gxindex1)));
            // Each location entity is created with both the parent entity and sdtList, filled from
            // its item, then added to sdtList, so the list keeps the collection's order.
            locationEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "RecognizeLandmarks.resultItem.locationsItem", entity, sdtList);
            gxTv_SdtRecognizeLandmarks_resultItem_Locations_item.sdttoentity(locationEntity);
            sdtList.add(locationEntity);
            gxindex1 = (int)(gxindex1+1);
         }
      }
      entity.setProperty("locations", sdtList);
   }

   public void entitytosdt( IEntity entity )
   {
      // Each scalar goes through its setter, so every call here clears sdtIsNull.
      this.setgxTv_SdtRecognizeLandmarks_resultItem_Landmark(entity.optStringProperty("landmark"));
      this.setgxTv_SdtRecognizeLandmarks_resultItem_Confidence(DecimalUtil.stringToDec(entity.optStringProperty("confidence")));
      this.setgxTv_SdtRecognizeLandmarks_resultItem_Entityid(entity.optStringProperty("entityId"));
      IEntity boundingBoxEntity;
      // The bounding box is touched only when the entity has one; an existing object is reused and
      // filled in place, otherwise one is created with this object's remoteHandle and context.
      boundingBoxEntity = (IEntity)entity.getProperty("boundingBox");
      if ( boundingBoxEntity != null )
      {
         if ( gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox == null )
         {
            gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox = new SdtRecognizeLandmarks_resultItem_boundingBox(remoteHandle, context);
         }
         gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox.entitytosdt(boundingBoxEntity);
      }
      List<IEntity> arrayOfChild;
      arrayOfChild = (List<IEntity>)entity.getProperty("locations");
      if ( arrayOfChild != null )
      {
         // The getter creates the collection when it is null and clears its _N flag; the loop then
         // appends one new item per child entity, after any items already in the collection.
         gxTv_SdtRecognizeLandmarks_resultItem_Locations = getgxTv_SdtRecognizeLandmarks_resultItem_Locations();
         for (IEntity arrayChild: arrayOfChild)
         {
            SdtRecognizeLandmarks_resultItem_locationsItem sdtChild2;
            // Items are built with the no-argument constructor, so each one gets its own new
            // ModelContext rather than this object's context.
            sdtChild2 = new SdtRecognizeLandmarks_resultItem_locationsItem();
            sdtChild2.entitytosdt(arrayChild);
            gxTv_SdtRecognizeLandmarks_resultItem_Locations.add(sdtChild2);
         }
      }
   }

   /**
    * Returns 1 at once when getIsSimple is non-zero; otherwise returns the last read result, or
    * the negative pass count on error, for example -3 when the third pass fails.
    */
   public short readxml( XMLReader oReader ,
                         String sName )
   {
      formatError = false;
      // The start tag name is kept so the loop can recognise the matching end element.
      sTagName = oReader.getName();
      if ( oReader.getIsSimple() == 0 )
      {
         short GXSoapError = (short)(oReader.read());
         nOutParmCount = (short)(0);
         // The loop runs while the reader is not on a node named like the start tag, or is on a
         // node of type 1, and the last read result is positive.
         while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
         {
            readOk = (short)(0);
            readElement = (boolean)(false);
            // The name checks are separate ifs, not else-ifs, so after one field advances the
            // reader, the following checks in the same pass see the new element.
            if ( ( GXutil.strcmp2(oReader.getLocalName(), "landmark") ) )
            {
               gxTv_SdtRecognizeLandmarks_resultItem_Landmark = oReader.getValue();
               readElement = (boolean)(true);
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1);
               }
               GXSoapError = (short)(oReader.read());
            }
            if ( ( GXutil.strcmp2(oReader.getLocalName(), "confidence") ) )
            {
               gxTv_SdtRecognizeLandmarks_resultItem_Confidence = DecimalUtil.stringToDec(oReader.getValue());
               readElement = (boolean)(true);
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1);
               }
               GXSoapError = (short)(oReader.read());
            }
            if ( ( GXutil.strcmp2(oReader.getLocalName(), "entityId") ) )
            {
               gxTv_SdtRecognizeLandmarks_resultItem_Entityid = oReader.getValue();
               readElement = (boolean)(true);
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1);
               }
               GXSoapError = (short)(oReader.read());
            }
            // The bounding box parses its own subtree through its readxml; that result becomes
            // GXSoapError and sets readOk before the reader moves past the element.
            if ( ( GXutil.strcmp2(oReader.getLocalName(), "boundingBox") ) )
            {
               if ( gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox == null )
               {
                  gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox = new SdtRecognizeLandmarks_resultItem_boundingBox(remoteHandle, context);
               }
               GXSoapError = (short)(gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox.readxml(oReader, "boundingBox"));
               readElement = (boolean)(true);
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1);
               }
               GXSoapError = (short)(oReader.read());
            }
            // readxmlcollection runs only for a non-simple element, and the extra read happens
            // only if the reader is still on a node named locations afterwards.
            if ( ( GXutil.strcmp2(oReader.getLocalName(), "locations") ) )
            {
               if ( gxTv_SdtRecognizeLandmarks_resultItem_Locations == null )
               {
                  gxTv_SdtRecognizeLandmarks_resultItem_Locations = new GXBaseCollection<SdtRecognizeLandmarks_resultItem_locationsItem> (SdtRecognizeLandmarks_resultItem_locationsItem.class, "RecognizeLandmarks.resultItem.locationsItem", "QuaroVo", remoteHandle);
               }
               if ( oReader.getIsSimple() == 0 )
               {
                  GXSoapError = gxTv_SdtRecognizeLandmarks_resultItem_Locations.readxmlcollection(oReader, "locations", "locationsItem");
               }
               readElement = (boolean)(true);
               if ( GXSoapError > 0 )
               {
                  readOk = (short)(1);
               }
               if ( ( GXutil.strcmp2(oReader.getLocalName(), "locations") ) )
               {
                  GXSoapError = (short)(oReader.read());
               }
            }
            // An unrecognised element is skipped by a single read and counted as a successful
            // pass.
            if ( ! readElement )
            {
               readOk = (short)(1);
               GXSoapError = (short)(oReader.read());
            }
            nOutParmCount = (short)(nOutParmCount+1);
            // On failure the message is appended to the shared sSOAPErrMsg in context.globals, and
            // GXSoapError becomes the negative pass count, which also ends the loop because it is
            // not positive.
            if ( ( readOk == 0 ) || ( formatError ) )
            {
               context.globals.sSOAPErrMsg = context.globals.sSOAPErrMsg + "Error reading "+sTagName+GXutil.newLine( ) ;
               context.globals.sSOAPErrMsg = context.globals.sSOAPErrMsg + "Message: "+oReader.readRawXML();
               GXSoapError = (short)(nOutParmCount*-1) ;
            }
         }
         return (short)(GXSoapError) ;
      }
      return (short)(1) ;
   }

   public void writexml( XMLWriter oWriter ,
                         String sName ,
                         String sNameSpaceURI )
   {
      // Delegates with sIncludeState set to true.
      writexml(oWriter, sName, sNameSpaceURI, true);
   }

   public void writexml( XMLWriter oWriter ,
                         String sName ,
                         String sNameSpaceURI ,
                         boolean sIncludeState )
   {
      String sNameSpace1;
      sNameSpace1 = "QuaroVo" ;
      // An empty sName falls back to the element name "RecognizeLandmarks.resultItem".
      oWriter.writeStartElement(( GXutil.strcmp("", sName) == 0 ) ? "RecognizeLandmarks.resultItem" : sName);
      String sNameSpace2;
      sNameSpace2 = sNameSpaceURI ;
      // The 10-character "[*:nosend]" prefix means the xmlns attribute is not written for this
      // element. The prefix is removed before comparing; for example, "[*:nosend]QuaroVo"
      // becomes "QuaroVo".
      if ( ( GXutil.strcmp(GXutil.left( sNameSpace2, 10), "[*:nosend]") != 0 ) )
      {
         oWriter.writeAttribute("xmlns", sNameSpace2);
      }
      else
      {
         sNameSpace2 = GXutil.right( sNameSpace2, GXutil.len( sNameSpace2)-10) ;
      }
      oWriter.writeElement("landmark", gxTv_SdtRecognizeLandmarks_resultItem_Landmark);
      // An xmlns attribute for "QuaroVo" is written only when this element's namespace is
      // different from it.
      if ( ( GXutil.strcmp(sNameSpace2, sNameSpace1) != 0 ) )
      {
         oWriter.writeAttribute("xmlns", sNameSpace1);
      }
      // Confidence is written through strNoRound, while sdttoentity uses str; both use length 10
      // and 5 decimals.
      oWriter.writeElement("confidence", GXutil.trim( GXutil.strNoRound( gxTv_SdtRecognizeLandmarks_resultItem_Confidence, 10, 5)));
      if ( ( GXutil.strcmp(sNameSpace2, sNameSpace1) != 0 ) )
      {
         oWriter.writeAttribute("xmlns", sNameSpace1);
      }
      oWriter.writeElement("entityId", gxTv_SdtRecognizeLandmarks_resultItem_Entityid);
      if ( ( GXutil.strcmp(sNameSpace2, sNameSpace1) != 0 ) )
      {
         oWriter.writeAttribute("xmlns", sNameSpace1);
      }
      if ( gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox != null )
      {
         String sChildNameSpace;
         // Children get the "[*:nosend]" prefix when this element's namespace already equals
         // QuaroVo, so they do not write that xmlns again; otherwise they receive plain QuaroVo
         // and write it themselves.
         if ( ( GXutil.strcmp(sNameSpace2, sNameSpace1) == 0 ) )
         {
            sChildNameSpace = "[*:nosend]"+sNameSpace1 ;
         }
         else
         {
            sChildNameSpace = sNameSpace1 ;
         }
         gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox.writexml(oWriter, "boundingBox", sChildNameSpace);
      }
      if ( gxTv_SdtRecognizeLandmarks_resultItem_Locations != null )
      {
         String sChildNameSpace;
         if ( ( GXutil.strcmp(sNameSpace2, sNameSpace1) == 0 ) )
         {
            sChildNameSpace = "[*:nosend]"+sNameSpace1 ;
         }
         else
         {
            sChildNameSpace = sNameSpace1 ;
         }
         // The same child namespace is passed for the locations wrapper and for each locationsItem
         // element.
         gxTv_SdtRecognizeLandmarks_resultItem_Locations.writexmlcollection(oWriter, "locations", sChildNameSpace, "locationsItem", sChildNameSpace);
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
    * The three scalars are always added, while a null bounding box or null locations collection is
    * left out of the JSON.
    */
   public void tojson( boolean includeState ,
                       boolean includeNonInitialized )
   {
      AddObjectProperty("landmark", gxTv_SdtRecognizeLandmarks_resultItem_Landmark, false, false);
      AddObjectProperty("confidence", gxTv_SdtRecognizeLandmarks_resultItem_Confidence, false, false);
      AddObjectProperty("entityId", gxTv_SdtRecognizeLandmarks_resultItem_Entityid, false, false);
      if ( gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox != null )
      {
         AddObjectProperty("boundingBox", gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox, false, false);
      }
      if ( gxTv_SdtRecognizeLandmarks_resultItem_Locations != null )
      {
         AddObjectProperty("locations", gxTv_SdtRecognizeLandmarks_resultItem_Locations, false, false);
      }
   }

   public java.lang.String getgxTv_SdtRecognizeLandmarks_resultItem_Landmark( )
   {
      return gxTv_SdtRecognizeLandmarks_resultItem_Landmark ;
   }

   public void setgxTv_SdtRecognizeLandmarks_resultItem_Landmark( String value )
   {
      sdtIsNull = 0;
      gxTv_SdtRecognizeLandmarks_resultItem_Landmark = value;
   }

   public java.math.BigDecimal getgxTv_SdtRecognizeLandmarks_resultItem_Confidence( )
   {
      return gxTv_SdtRecognizeLandmarks_resultItem_Confidence ;
   }

   public void setgxTv_SdtRecognizeLandmarks_resultItem_Confidence( java.math.BigDecimal value )
   {
      sdtIsNull = 0;
      gxTv_SdtRecognizeLandmarks_resultItem_Confidence = value;
   }

   public java.lang.String getgxTv_SdtRecognizeLandmarks_resultItem_Entityid( )
   {
      return gxTv_SdtRecognizeLandmarks_resultItem_Entityid ;
   }

   public void setgxTv_SdtRecognizeLandmarks_resultItem_Entityid( String value )
   {
      sdtIsNull = 0;
      gxTv_SdtRecognizeLandmarks_resultItem_Entityid = value;
   }

   /**
    * The lazy getter creates the bounding box on first access and clears both its _N flag and
    * sdtIsNull, even when the caller only reads.
    */
   public SdtRecognizeLandmarks_resultItem_boundingBox getgxTv_SdtRecognizeLandmarks_resultItem_Boundingbox( )
   {
      if ( gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox == null )
      {
         gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox = new SdtRecognizeLandmarks_resultItem_boundingBox(remoteHandle, context);
      }
      gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox_N = (byte)(0);
      sdtIsNull = 0;
      return gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox ;
   }

   public void setgxTv_SdtRecognizeLandmarks_resultItem_Boundingbox( SdtRecognizeLandmarks_resultItem_boundingBox value )
   {
      gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox_N = (byte)(0);
      sdtIsNull = 0;
      gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox = value;
   }

   /**
    * Sets the _N flag to 1 and drops the object; sdtIsNull keeps its current value.
    */
   public void setgxTv_SdtRecognizeLandmarks_resultItem_Boundingbox_SetNull( )
   {
      gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox_N = (byte)(1);
      gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox = (SdtRecognizeLandmarks_resultItem_boundingBox)null;
   }

   /**
    * The result depends only on whether the field is null, not on the _N flag; for example, after
    * the getter above has run it returns false.
    */
   public boolean getgxTv_SdtRecognizeLandmarks_resultItem_Boundingbox_IsNull( )
   {
      if ( gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox == null )
      {
         return true ;
      }
      return false ;
   }

   public byte getgxTv_SdtRecognizeLandmarks_resultItem_Boundingbox_N( )
   {
      return gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox_N ;
   }

   /**
    * Like the bounding-box getter, this creates an empty collection on first access and clears its
    * _N flag and sdtIsNull.
    */
   public GXBaseCollection<SdtRecognizeLandmarks_resultItem_locationsItem> getgxTv_SdtRecognizeLandmarks_resultItem_Locations( )
   {
      if ( gxTv_SdtRecognizeLandmarks_resultItem_Locations == null )
      {
         gxTv_SdtRecognizeLandmarks_resultItem_Locations = new GXBaseCollection<SdtRecognizeLandmarks_resultItem_locationsItem> (SdtRecognizeLandmarks_resultItem_locationsItem.class, "RecognizeLandmarks.resultItem.locationsItem", "QuaroVo", remoteHandle);
      }
      gxTv_SdtRecognizeLandmarks_resultItem_Locations_N = (byte)(0);
      sdtIsNull = 0;
      return gxTv_SdtRecognizeLandmarks_resultItem_Locations ;
   }

   public void setgxTv_SdtRecognizeLandmarks_resultItem_Locations( GXBaseCollection<SdtRecognizeLandmarks_resultItem_locationsItem> value )
   {
      gxTv_SdtRecognizeLandmarks_resultItem_Locations_N = (byte)(0);
      sdtIsNull = 0;
      gxTv_SdtRecognizeLandmarks_resultItem_Locations = value;
   }

   /**
    * Sets the _N flag to 1 and drops the collection; sdtIsNull keeps its current value.
    */
   public void setgxTv_SdtRecognizeLandmarks_resultItem_Locations_SetNull( )
   {
      gxTv_SdtRecognizeLandmarks_resultItem_Locations_N = (byte)(1);
      gxTv_SdtRecognizeLandmarks_resultItem_Locations = null;
   }

   /**
    * The result depends only on whether the collection field is null, not on the _N flag.
    */
   public boolean getgxTv_SdtRecognizeLandmarks_resultItem_Locations_IsNull( )
   {
      if ( gxTv_SdtRecognizeLandmarks_resultItem_Locations == null )
      {
         return true ;
      }
      return false ;
   }

   public byte getgxTv_SdtRecognizeLandmarks_resultItem_Locations_N( )
   {
      return gxTv_SdtRecognizeLandmarks_resultItem_Locations_N ;
   }

   /**
    * Delegates to initialize() without using remoteHandle.
    */
   public void initialize( int remoteHandle )
   {
      initialize( ) ;
   }

   /**
    * The bounding box and locations fields themselves are not reset here, only their _N flags.
    */
   public void initialize( )
   {
      gxTv_SdtRecognizeLandmarks_resultItem_Landmark = "" ;
      sdtIsNull = (byte)(1) ;
      gxTv_SdtRecognizeLandmarks_resultItem_Confidence = DecimalUtil.ZERO ;
      gxTv_SdtRecognizeLandmarks_resultItem_Entityid = "" ;
      gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox_N = (byte)(1) ;
      gxTv_SdtRecognizeLandmarks_resultItem_Locations_N = (byte)(1) ;
      sTagName = "" ;
   }

   /**
    * Returns 1 after initialize until a setter or lazy getter sets it to 0.
    */
   public byte isNull( )
   {
      return sdtIsNull ;
   }

   public SdtRecognizeLandmarks_resultItem Clone( )
   {
      return (SdtRecognizeLandmarks_resultItem)(clone()) ;
   }

   /**
    * Shared by all instances; getJsonMap reads from it.
    */
   private static HashMap mapper = new HashMap<>();

   /**
    * Each _N flag is 1 after initialize or its SetNull method, and 0 after its setter or lazy
    * getter.
    */
   protected byte gxTv_SdtRecognizeLandmarks_resultItem_Locations_N ;
   protected byte gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox_N ;
   protected byte sdtIsNull ;
   /**
    * Parsing state for readxml: nOutParmCount counts loop passes, readOk marks the current pass as
    * successful, and readElement records whether a known name matched.
    */
   protected short nOutParmCount ;
   protected short readOk ;
   protected String sTagName ;
   protected boolean readElement ;
   protected boolean formatError ;
   protected String gxTv_SdtRecognizeLandmarks_resultItem_Landmark ;
   protected String gxTv_SdtRecognizeLandmarks_resultItem_Entityid ;
   protected BigDecimal gxTv_SdtRecognizeLandmarks_resultItem_Confidence ;
   /**
    * Both start null and are created on demand by their getters, by readxml or, for the bounding
    * box, by entitytosdt.
    */
   protected SdtRecognizeLandmarks_resultItem_boundingBox gxTv_SdtRecognizeLandmarks_resultItem_Boundingbox=null ;
   protected GXBaseCollection<SdtRecognizeLandmarks_resultItem_locationsItem> gxTv_SdtRecognizeLandmarks_resultItem_Locations=null ;
}
