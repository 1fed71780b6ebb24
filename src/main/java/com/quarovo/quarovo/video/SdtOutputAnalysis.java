/*
 * Holds one video analysis result: a completion flag, a video id string, a decimal progress value
 * and five collections. Speeches and Categories hold SdtOutputLabel, Sentiments holds
 * SdtOutputScore, and Faces and OCRs hold SdtOutputRegion. The same state moves four ways: to and
 * from an IEntity tree (sdttoentity and entitytosdt), from and to XML (readxml and writexml), and
 * out as JSON (tojson). The collections start null and are created lazily, either by their getters
 * or by readxml. sdtIsNull and the per-collection _N bytes record whether a value has been set
 * since initialize.
 */
package com.quarovo.quarovo.video;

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
import com.quarovo.quarovo.SdtOutputLabel;
import com.quarovo.quarovo.SdtOutputRegion;
import com.quarovo.quarovo.SdtOutputScore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public final  class SdtOutputAnalysis extends GXXMLSerializable implements Cloneable, Serializable
{
   /**
    * Builds a new ModelContext tied to this class and hands it to the context constructor, so a
    * bare instance still has a context for its base class.
    */
   public SdtOutputAnalysis( )
   {
      this( new ModelContext(SdtOutputAnalysis.class));
   }

   public SdtOutputAnalysis( ModelContext context )
   {
      // The type name "SdtOutputAnalysis" passed here is the same for all three constructors.
      super( context, "SdtOutputAnalysis");
   }

   /**
    * Collections created later are built with the remoteHandle field, so the handle given here can
    * reach the nested SdtOutputLabel, SdtOutputScore and SdtOutputRegion collections.
    */
   public SdtOutputAnalysis( int remoteHandle ,
                             ModelContext context )
   {
      super( remoteHandle, context, "SdtOutputAnalysis");
   }

   public String getJsonMap( String value )
   {
      // The static mapper starts empty and nothing in this class adds entries, so this lookup
      // returns null for any key.
      return (String) mapper.get(value);
   }

   @SuppressWarnings("unchecked")
   public void  sdttoentity( IEntity ent )
   {
      // Scalars are stored as strings. Completed goes through booltostr and Progress through str
      // with width 6 and 2 decimals, then trim. For example, 42.5 formats as " 42.50" and is
      // stored as "42.50".
      ent.setProperty("Completed", GXutil.trim( GXutil.booltostr( gxTv_SdtOutputAnalysis_Completed) ));
      ent.setProperty("VideoId", GXutil.trim( gxTv_SdtOutputAnalysis_Videoid));
      ent.setProperty("Progress", GXutil.trim( GXutil.str( gxTv_SdtOutputAnalysis_Progress, 6, 2)));
      // Each collection gets a fresh entity list. A null collection still produces an empty list,
      // so the entity always carries all five list properties, unlike writexml and tojson, which
      // leave null collections out.
      IEntityList gxTv_SdtOutputAnalysis_Speeches_i1;
      if ( ( gxTv_SdtOutputAnalysis_Speeches != null ) )
      {
         gxTv_SdtOutputAnalysis_Speeches_i1 = AndroidContext.ApplicationContext.createEntityList();
         for ( int i = 0; i < gxTv_SdtOutputAnalysis_Speeches.size(); i++ )
         {
            // Each child entity is created with this entity as parent and the target list as
            // container before the child's own sdttoentity fills it. The type names "OutputLabel",
            // "OutputScore" and "OutputRegion" under "quarovo" decide which entity definition is
            // used.
            IEntity gxTv_SdtOutputAnalysis_Speeches_i1_item = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputLabel", ent, gxTv_SdtOutputAnalysis_Speeches_i1);
            ((SdtOutputLabel)gxTv_SdtOutputAnalysis_Speeches.elementAt(i)).sdttoentity( gxTv_SdtOutputAnalysis_Speeches_i1_item);
            // The child is added only after it has been filled, so the list never holds a
            // half-built item.
            gxTv_SdtOutputAnalysis_Speeches_i1.add(gxTv_SdtOutputAnalysis_Speeches_i1_item);
         }
      }
      else
         gxTv_SdtOutputAnalysis_Speeches_i1 = AndroidContext.ApplicationContext.createEntityList();
      ent.setProperty("Speeches", gxTv_SdtOutputAnalysis_Speeches_i1);
      IEntityList gxTv_SdtOutputAnalysis_Categories_i1;
      if ( ( gxTv_SdtOutputAnalysis_Categories != null ) )
      {
         gxTv_SdtOutputAnalysis_Categories_i1 = AndroidContext.ApplicationContext.createEntityList();
         for ( int i = 0; i < gxTv_SdtOutputAnalysis_Categories.size(); i++ )
         {
            IEntity gxTv_SdtOutputAnalysis_Categories_i1_item = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputLabel", ent, gxTv_SdtOutputAnalysis_Categories_i1);
            ((SdtOutputLabel)gxTv_SdtOutputAnalysis_Categories.elementAt(i)).sdttoentity( gxTv_SdtOutputAnalysis_Categories_i1_item);
            gxTv_SdtOutputAnalysis_Categories_i1.add(gxTv_SdtOutputAnalysis_Categories_i1_item);
         }
      }
      else
         gxTv_SdtOutputAnalysis_Categories_i1 = AndroidContext.ApplicationContext.createEntityList();
      ent.setProperty("Categories", gxTv_SdtOutputAnalysis_Categories_i1);
      IEntityList gxTv_SdtOutputAnalysis_Sentiments_i1;
      if ( ( gxTv_SdtOutputAnalysis_Sentiments != null ) )
      {
         gxTv_SdtOutputAnalysis_Sentiments_i1 = AndroidContext.ApplicationContext.createEntityList();
         for ( int i = 0; i < gxTv_SdtOutputAnalysis_Sentiments.size(); i++ )
         {
            IEntity gxTv_SdtOutputAnalysis_Sentiments_i1_item = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputScore", ent, gxTv_SdtOutputAnalysis_Sentiments_i1);
            ((SdtOutputScore)gxTv_SdtOutputAnalysis_Sentiments.elementAt(i)).sdttoentity( gxTv_SdtOutputAnalysis_Sentiments_i1_item);
            gxTv_SdtOutputAnalysis_Sentiments_i1.add(gxTv_SdtOutputAnalysis_Sentiments_i1_item);
         }
      }
      else
         gxTv_SdtOutputAnalysis_Sentiments_i1 = AndroidContext.ApplicationContext.createEntityList();
      ent.setProperty("Sentiments", gxTv_SdtOutputAnalysis_Sentiments_i1);
      IEntityList gxTv_SdtOutputAnalysis_Faces_i1;
      if ( ( gxTv_SdtOutputAnalysis_Faces != null ) )
      {
         gxTv_SdtOutputAnalysis_Faces_i1 = AndroidContext.ApplicationContext.createEntityList();
         for ( int i = 0; i < gxTv_SdtOutputAnalysis_Faces.size(); i++ )
         {
            IEntity gxTv_SdtOutputAnalysis_Faces_i1_item = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputRegion", ent, gxTv_SdtOutputAnalysis_Faces_i1);
            ((SdtOutputRegion)gxTv_SdtOutputAnalysis_Faces.elementAt(i)).sdttoentity( gxTv_SdtOutputAnalysis_Faces_i1_item);
            gxTv_SdtOutputAnalysis_Faces_i1.add(gxTv_SdtOutputAnalysis_Faces_i1_item);
         }
      }
      else
         gxTv_SdtOutputAnalysis_Faces_i1 = AndroidContext.ApplicationContext.createEntityList();
      ent.setProperty("Faces", gxTv_SdtOutputAnalysis_Faces_i1);
      IEntityList gxTv_SdtOutputAnalysis_Ocrs_i1;
      if ( ( gxTv_SdtOutputAnalysis_Ocrs != null ) )
      {
         gxTv_SdtOutputAnalysis_Ocrs_i1 = AndroidContext.ApplicationContext.createEntityList();
         for ( int i = 0; i < gxTv_SdtOutputAnalysis_Ocrs.size(); i++ )
         {
            IEntity gxTv_SdtOutputAnalysis_Ocrs_i1_item = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputRegion", ent, gxTv_SdtOutputAnalysis_Ocrs_i1);
            ((SdtOutputRegion)gxTv_SdtOutputAnalysis_Ocrs.elementAt(i)).sdttoentity( gxTv_SdtOutputAnalysis_Ocrs_i1_item);
            gxTv_SdtOutputAnalysis_Ocrs_i1.add(gxTv_SdtOutputAnalysis_Ocrs_i1_item);
         }
      }
      else
         gxTv_SdtOutputAnalysis_Ocrs_i1 = AndroidContext.ApplicationContext.createEntityList();
      // The property key is "OCRs", not "Ocrs"; entitytosdt reads the same key, so the round trip
      // depends on both spellings staying equal.
      ent.setProperty("OCRs", gxTv_SdtOutputAnalysis_Ocrs_i1);
   }

   public void entitytosdt( IEntity ent )
   {
      // Scalars are read with optStringProperty and parsed back: boolval for Completed,
      // stringToDec for Progress. Each goes through its setter, which also clears sdtIsNull.
      setgxTv_SdtOutputAnalysis_Completed( GXutil.boolval( ent.optStringProperty("Completed")) );
      setgxTv_SdtOutputAnalysis_Videoid( ent.optStringProperty("VideoId") );
      setgxTv_SdtOutputAnalysis_Progress( DecimalUtil.stringToDec( ent.optStringProperty("Progress") ) );
      // The unchecked cast assumes the property is a List of IEntity. A property of another type
      // would fail with ClassCastException here.
      List<IEntity> gxTv_SdtOutputAnalysis_Speeches_fld = (List<IEntity>) ent.getProperty("Speeches");
      // A missing (null) list leaves the field as it was. A present list, even an empty one, calls
      // the getter, which creates the collection if needed and clears its _N flag.
      if ( gxTv_SdtOutputAnalysis_Speeches_fld != null )
      {
         gxTv_SdtOutputAnalysis_Speeches = getgxTv_SdtOutputAnalysis_Speeches();
         for( IEntity gxTv_SdtOutputAnalysis_Speeches_iEnt : gxTv_SdtOutputAnalysis_Speeches_fld )
         {
            SdtOutputLabel obj = new SdtOutputLabel();
            obj.entitytosdt( gxTv_SdtOutputAnalysis_Speeches_iEnt);
            // Items are appended to whatever the collection already holds. Calling entitytosdt
            // twice on the same object therefore gives each list its items twice.
            gxTv_SdtOutputAnalysis_Speeches.add(obj);
         }
      }
      List<IEntity> gxTv_SdtOutputAnalysis_Categories_fld = (List<IEntity>) ent.getProperty("Categories");
      if ( gxTv_SdtOutputAnalysis_Categories_fld != null )
      {
         gxTv_SdtOutputAnalysis_Categories = getgxTv_SdtOutputAnalysis_Categories();
         for( IEntity gxTv_SdtOutputAnalysis_Categories_iEnt : gxTv_SdtOutputAnalysis_Categories_fld )
         {
            SdtOutputLabel obj = new SdtOutputLabel();
            obj.entitytosdt( gxTv_SdtOutputAnalysis_Categories_iEnt);
            gxTv_SdtOutputAnalysis_Categories.add(obj);
         }
      }
      List<IEntity> gxTv_SdtOutputAnalysis_Sentiments_fld = (List<IEntity>) ent.getProperty("Sentiments");
      if ( gxTv_SdtOutputAnalysis_Sentiments_fld != null )
      {
         gxTv_SdtOutputAnalysis_Sentiments = getgxTv_SdtOutputAnalysis_Sentiments();
         for( IEntity gxTv_SdtOutputAnalysis_Sentiments_iEnt : gxTv_SdtOutputAnalysis_Sentiments_fld )
         {
            SdtOutputScore obj = new SdtOutputScore();
            obj.entitytosdt( gxTv_SdtOutputAnalysis_Sentiments_iEnt);
            gxTv_SdtOutputAnalysis_Sentiments.add(obj);
         }
      }
      List<IEntity> gxTv_SdtOutputAnalysis_Faces_fld = (List<IEntity>) ent.getProperty("Faces");
      if ( gxTv_SdtOutputAnalysis_Faces_fld != null )
      {
         gxTv_SdtOutputAnalysis_Faces = getgxTv_SdtOutputAnalysis_Faces();
         for( IEntity gxTv_SdtOutputAnalysis_Faces_iEnt : gxTv_SdtOutputAnalysis_Faces_fld )
         {
            SdtOutputRegion obj = new SdtOutputRegion();
            obj.entitytosdt( gxTv_SdtOutputAnalysis_Faces_iEnt);
            gxTv_SdtOutputAnalysis_Faces.add(obj);
         }
      }
      List<IEntity> gxTv_SdtOutputAnalysis_Ocrs_fld = (List<IEntity>) ent.getProperty("OCRs");
      if ( gxTv_SdtOutputAnalysis_Ocrs_fld != null )
      {
         gxTv_SdtOutputAnalysis_Ocrs = getgxTv_SdtOutputAnalysis_Ocrs();
         for( IEntity gxTv_SdtOutputAnalysis_Ocrs_iEnt : gxTv_SdtOutputAnalysis_Ocrs_fld )
         {
            SdtOutputRegion obj = new SdtOutputRegion();
            obj.entitytosdt( gxTv_SdtOutputAnalysis_Ocrs_iEnt);
            gxTv_SdtOutputAnalysis_Ocrs.add(obj);
         }
      }
   }

   /**
    * Parses the element the reader is positioned on. It returns a positive value when the read
    * succeeded and a negative count when it failed. sName is not consulted; the loop stops at the
    * closing tag whose name was current on entry.
    */
   public short readxml( XMLReader oReader ,
                         String sName )
   {
      short nResult ;
      formatError = false ;
      // sTagName remembers the enclosing element so the loop can recognise its own end tag and the
      // error message can name it.
      sTagName = oReader.getName() ;
      // An empty (simple) element skips the loop entirely and returns 1, leaving every field
      // unchanged.
      nResult = (short)(1) ;
      if ( (0==oReader.getIsSimple()) )
      {
         nResult = (short)(oReader.read()) ;
         nOutParmCount = (short)(0) ;
         /* Node type 1 is an element start */
         while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( nResult > 0 ) )
         {
            readOk = (short)(0) ;
            readElement = false ;
            // The branches are independent ifs, not else-ifs. After one element is consumed and
            // the reader advances, the next element can be matched in the same pass if it appears
            // in the order tested.
            if ( GXutil.strcmp2(oReader.getLocalName(), "Completed") )
            {
               // Only the exact texts "true" and "1" give true; any other value, including an
               // empty one, sets Completed to false.
               if ( ( GXutil.strcmp(oReader.getValue(), "true") == 0 ) || ( GXutil.strcmp(oReader.getValue(), "1") == 0 ) )
               {
                  gxTv_SdtOutputAnalysis_Completed = true ;
               }
               else
               {
                  gxTv_SdtOutputAnalysis_Completed = false ;
               }
               readElement = true ;
               // readOk depends on the nResult of the read that reached this element, not on the
               // value just taken.
               if ( ( nResult > 0 ) )
               {
                  readOk = (short)(1) ;
               }
               nResult = (short)(oReader.read()) ;
            }
            if ( GXutil.strcmp2(oReader.getLocalName(), "VideoId") )
            {
               gxTv_SdtOutputAnalysis_Videoid = oReader.getValue() ;
               readElement = true ;
               if ( ( nResult > 0 ) )
               {
                  readOk = (short)(1) ;
               }
               nResult = (short)(oReader.read()) ;
            }
            if ( GXutil.strcmp2(oReader.getLocalName(), "Progress") )
            {
               gxTv_SdtOutputAnalysis_Progress = DecimalUtil.stringToDec( oReader.getValue()) ;
               readElement = true ;
               if ( ( nResult > 0 ) )
               {
                  readOk = (short)(1) ;
               }
               nResult = (short)(oReader.read()) ;
            }
            if ( GXutil.strcmp2(oReader.getLocalName(), "Speeches") )
            {
               // The collection is created before delegating so a Speeches element always leaves a
               // non-null collection, even when it has no items.
               if ( ( gxTv_SdtOutputAnalysis_Speeches == null ) )
               {
                  gxTv_SdtOutputAnalysis_Speeches = new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle);
               }
               if ( (0==oReader.getIsSimple()) )
               {
                  // readxmlcollection consumes the Item children under "Speeches", and its result
                  // replaces nResult, so a failure inside the collection surfaces here.
                  nResult = (short)(gxTv_SdtOutputAnalysis_Speeches.readxmlcollection( oReader, "Speeches", "Item")) ;
               }
               readElement = true ;
               if ( ( nResult > 0 ) )
               {
                  readOk = (short)(1) ;
               }
               // If the reader is still on the "Speeches" node, which happens on its end tag or on
               // an empty element, one more read moves past it so the next branch sees the
               // following sibling.
               if ( GXutil.strcmp2(oReader.getLocalName(), "Speeches") )
               {
                  nResult = (short)(oReader.read()) ;
               }
            }
            if ( GXutil.strcmp2(oReader.getLocalName(), "Categories") )
            {
               if ( ( gxTv_SdtOutputAnalysis_Categories == null ) )
               {
                  gxTv_SdtOutputAnalysis_Categories = new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle);
               }
               if ( (0==oReader.getIsSimple()) )
               {
                  nResult = (short)(gxTv_SdtOutputAnalysis_Categories.readxmlcollection( oReader, "Categories", "Item")) ;
               }
               readElement = true ;
               if ( ( nResult > 0 ) )
               {
                  readOk = (short)(1) ;
               }
               if ( GXutil.strcmp2(oReader.getLocalName(), "Categories") )
               {
                  nResult = (short)(oReader.read()) ;
               }
            }
            if ( GXutil.strcmp2(oReader.getLocalName(), "Sentiments") )
            {
               if ( ( gxTv_SdtOutputAnalysis_Sentiments == null ) )
               {
                  gxTv_SdtOutputAnalysis_Sentiments = new GXBaseCollection<SdtOutputScore>(SdtOutputScore.class, "OutputScore", "QuaroVo", remoteHandle);
               }
               if ( (0==oReader.getIsSimple()) )
               {
                  nResult = (short)(gxTv_SdtOutputAnalysis_Sentiments.readxmlcollection( oReader, "Sentiments", "Item")) ;
               }
               readElement = true ;
               if ( ( nResult > 0 ) )
               {
                  readOk = (short)(1) ;
               }
               if ( GXutil.strcmp2(oReader.getLocalName(), "Sentiments") )
               {
                  nResult = (short)(oReader.read()) ;
               }
            }
            if ( GXutil.strcmp2(oReader.getLocalName(), "Faces") )
            {
               if ( ( gxTv_SdtOutputAnalysis_Faces == null ) )
               {
                  gxTv_SdtOutputAnalysis_Faces = new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
               }
               if ( (0==oReader.getIsSimple()) )
               {
                  nResult = (short)(gxTv_SdtOutputAnalysis_Faces.readxmlcollection( oReader, "Faces", "Item")) ;
               }
               readElement = true ;
               if ( ( nResult > 0 ) )
               {
                  readOk = (short)(1) ;
               }
               if ( GXutil.strcmp2(oReader.getLocalName(), "Faces") )
               {
                  nResult = (short)(oReader.read()) ;
               }
            }
            if ( GXutil.strcmp2(oReader.getLocalName(), "OCRs") )
            {
               if ( ( gxTv_SdtOutputAnalysis_Ocrs == null ) )
               {
                  gxTv_SdtOutputAnalysis_Ocrs = new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
               }
               if ( (0==oReader.getIsSimple()) )
               {
                  nResult = (short)(gxTv_SdtOutputAnalysis_Ocrs.readxmlcollection( oReader, "OCRs", "Item")) ;
               }
               readElement = true ;
               if ( ( nResult > 0 ) )
               {
                  readOk = (short)(1) ;
               }
               if ( GXutil.strcmp2(oReader.getLocalName(), "OCRs") )
               {
                  nResult = (short)(oReader.read()) ;
               }
            }
            // An element that no branch recognises still counts as read, and the reader moves by
            // exactly one node. Unknown elements are skipped node by node rather than rejected.
            if (!readElement)
            {
               readOk = (short)(1) ;
               nResult = (short)(oReader.read()) ;
            }
            // nOutParmCount counts loop passes and is the magnitude of the error code.
            nOutParmCount = (short)(nOutParmCount+1) ;
            // On failure the tag name and the raw XML are appended to the shared sSOAPErrMsg.
            // nResult becomes minus the pass count, for example -3 when the third pass fails,
            // which ends the loop.
            if ( ( readOk <= 0 ) || ( formatError ) )
            {
               context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( ) ;
               context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
               nResult = (short)(nOutParmCount*-1) ;
            }
         }
      }
      return nResult ;
   }

   @SuppressWarnings("unchecked")
   public void  writexml( XMLWriter oWriter ,
                          String sName ,
                          String sNameSpace )
   {
      // Delegates with sIncludeState set to true; the four-argument form does not consult that
      // flag.
      writexml(oWriter, sName, sNameSpace, true);
   }

   @SuppressWarnings("unchecked")
   public void  writexml( XMLWriter oWriter ,
                          String sName ,
                          String sNameSpace ,
                          boolean sIncludeState )
   {
      String sNameSpace1;
      // An empty name falls back to "OutputAnalysis" and an empty namespace falls back to
      // "QuaroVo".
      if ( ( GXutil.strcmp("", sName) == 0 ) )
      {
         sName = "OutputAnalysis" ;
      }
      if ( ( GXutil.strcmp("", sNameSpace) == 0 ) )
      {
         sNameSpace = "QuaroVo" ;
      }
      oWriter.writeStartElement(sName);
      /* A "[*:nosend]" prefix suppresses the xmlns attribute */
      if ( ( GXutil.strcmp(GXutil.left( sNameSpace, 10), "[*:nosend]") != 0 ) )
      {
         oWriter.writeAttribute("xmlns", sNameSpace);
      }
      else
      {
         // Strips the 10-character prefix so the later comparisons see the bare namespace. For
         // example, "[*:nosend]QuaroVo" has length 17, and right(…, 7) leaves "QuaroVo", so
         // children then skip their own xmlns.
         sNameSpace = GXutil.right( sNameSpace, GXutil.len( sNameSpace)-10) ;
      }
      oWriter.writeElement("Completed", GXutil.booltostr( gxTv_SdtOutputAnalysis_Completed));
      // An xmlns attribute of "QuaroVo" is added after each scalar element only when the
      // enclosing namespace differs, so same-namespace children don't repeat it.
      if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
      {
         oWriter.writeAttribute("xmlns", "QuaroVo");
      }
      oWriter.writeElement("VideoId", gxTv_SdtOutputAnalysis_Videoid);
      if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
      {
         oWriter.writeAttribute("xmlns", "QuaroVo");
      }
      // Progress is written through strNoRound with width 6 and 2 decimals, then trimmed.
      // sdttoentity uses str for the same field.
      oWriter.writeElement("Progress", GXutil.trim( GXutil.strNoRound( gxTv_SdtOutputAnalysis_Progress, 6, 2)));
      if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
      {
         oWriter.writeAttribute("xmlns", "QuaroVo");
      }
      // A null collection writes no element at all. Calling a collection getter once, even just to
      // read it, creates an empty collection, and from then on it is written.
      if ( ( gxTv_SdtOutputAnalysis_Speeches != null ) )
      {
         // When the parent is already in "QuaroVo", the collection gets the nosend prefix so it
         // omits the xmlns attribute; otherwise it declares the namespace itself.
         if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 ) )
         {
            sNameSpace1 = "[*:nosend]QuaroVo" ;
         }
         else
         {
            sNameSpace1 = "QuaroVo" ;
         }
         // The collection element and each "Item" element share sNameSpace1, so the items follow
         // the same rule for declaring or omitting xmlns.
         gxTv_SdtOutputAnalysis_Speeches.writexmlcollection(oWriter, "Speeches", sNameSpace1, "Item", sNameSpace1);
      }
      if ( ( gxTv_SdtOutputAnalysis_Categories != null ) )
      {
         if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 ) )
         {
            sNameSpace1 = "[*:nosend]QuaroVo" ;
         }
         else
         {
            sNameSpace1 = "QuaroVo" ;
         }
         gxTv_SdtOutputAnalysis_Categories.writexmlcollection(oWriter, "Categories", sNameSpace1, "Item", sNameSpace1);
      }
      if ( ( gxTv_SdtOutputAnalysis_Sentiments != null ) )
      {
         if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 ) )
         {
            sNameSpace1 = "[*:nosend]QuaroVo" ;
         }
         else
         {
            sNameSpace1 = "QuaroVo" ;
         }
         gxTv_SdtOutputAnalysis_Sentiments.writexmlcollection(oWriter, "Sentiments", sNameSpace1, "Item", sNameSpace1);
      }
      if ( ( gxTv_SdtOutputAnalysis_Faces != null ) )
      {
         if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 ) )
         {
            sNameSpace1 = "[*:nosend]QuaroVo" ;
         }
         else
         {
            sNameSpace1 = "QuaroVo" ;
         }
         gxTv_SdtOutputAnalysis_Faces.writexmlcollection(oWriter, "Faces", sNameSpace1, "Item", sNameSpace1);
      }
      if ( ( gxTv_SdtOutputAnalysis_Ocrs != null ) )
      {
         if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 ) )
         {
            sNameSpace1 = "[*:nosend]QuaroVo" ;
         }
         else
         {
            sNameSpace1 = "QuaroVo" ;
         }
         gxTv_SdtOutputAnalysis_Ocrs.writexmlcollection(oWriter, "OCRs", sNameSpace1, "Item", sNameSpace1);
      }
      // Closes the element opened with sName; the five collections are always written in the same
      // fixed order after the three scalars.
      oWriter.writeEndElement();
   }

   @SuppressWarnings("unchecked")
   public void  tojson( )
   {
      // Both overloads pass true for the missing flags, and the three-argument form's body does
      // not consult either flag.
      tojson( true) ;
   }

   @SuppressWarnings("unchecked")
   public void  tojson( boolean includeState )
   {
      tojson( includeState, true) ;
   }

   @SuppressWarnings("unchecked")
   public void  tojson( boolean includeState ,
                        boolean includeNonInitialized )
   {
      // The three scalars are always added, including Videoid and Progress at their initialize
      // defaults of "" and zero.
      AddObjectProperty("Completed", gxTv_SdtOutputAnalysis_Completed, false,false);
      AddObjectProperty("VideoId", gxTv_SdtOutputAnalysis_Videoid, false,false);
      AddObjectProperty("Progress", gxTv_SdtOutputAnalysis_Progress, false,false);
      // As in writexml, null collections are left out, so JSON and XML agree on which lists
      // appear.
      if ( gxTv_SdtOutputAnalysis_Speeches != null )
      {
         AddObjectProperty("Speeches", gxTv_SdtOutputAnalysis_Speeches, false,false);
      }
      if ( gxTv_SdtOutputAnalysis_Categories != null )
      {
         AddObjectProperty("Categories", gxTv_SdtOutputAnalysis_Categories, false,false);
      }
      if ( gxTv_SdtOutputAnalysis_Sentiments != null )
      {
         AddObjectProperty("Sentiments", gxTv_SdtOutputAnalysis_Sentiments, false,false);
      }
      if ( gxTv_SdtOutputAnalysis_Faces != null )
      {
         AddObjectProperty("Faces", gxTv_SdtOutputAnalysis_Faces, false,false);
      }
      if ( gxTv_SdtOutputAnalysis_Ocrs != null )
      {
         AddObjectProperty("OCRs", gxTv_SdtOutputAnalysis_Ocrs, false,false);
      }
   }

   @SuppressWarnings("unchecked")
   public boolean  getgxTv_SdtOutputAnalysis_Completed( )
   {
      return gxTv_SdtOutputAnalysis_Completed ;
   }

   /**
    * Every setter clears sdtIsNull, so isNull reports 0 after any assignment, including one that
    * assigns the default value.
    */
   @SuppressWarnings("unchecked")
   public void  setgxTv_SdtOutputAnalysis_Completed( boolean value )
   {
      sdtIsNull = (byte)(0);
      gxTv_SdtOutputAnalysis_Completed = value ;
   }

   @SuppressWarnings("unchecked")
   public String  getgxTv_SdtOutputAnalysis_Videoid( )
   {
      return gxTv_SdtOutputAnalysis_Videoid ;
   }

   @SuppressWarnings("unchecked")
   public void  setgxTv_SdtOutputAnalysis_Videoid( String value )
   {
      sdtIsNull = (byte)(0);
      gxTv_SdtOutputAnalysis_Videoid = value ;
   }

   @SuppressWarnings("unchecked")
   public java.math.BigDecimal  getgxTv_SdtOutputAnalysis_Progress( )
   {
      return gxTv_SdtOutputAnalysis_Progress ;
   }

   @SuppressWarnings("unchecked")
   public void  setgxTv_SdtOutputAnalysis_Progress( java.math.BigDecimal value )
   {
      sdtIsNull = (byte)(0);
      gxTv_SdtOutputAnalysis_Progress = value ;
   }

   /**
    * Lazily creates the collection on first access, with element type "OutputLabel" in namespace
    * "QuaroVo". Even a read clears the _N flag and sdtIsNull, which makes the collection appear in
    * later writexml and tojson output.
    */
   @SuppressWarnings("unchecked")
   public GXBaseCollection<SdtOutputLabel>  getgxTv_SdtOutputAnalysis_Speeches( )
   {
      if ( gxTv_SdtOutputAnalysis_Speeches == null )
      {
         gxTv_SdtOutputAnalysis_Speeches = new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle);
      }
      gxTv_SdtOutputAnalysis_Speeches_N = (byte)(0);
      sdtIsNull = (byte)(0);
      return gxTv_SdtOutputAnalysis_Speeches ;
   }

   /**
    * Passing null here leaves the field null but sets _N to 0. In that case IsNull returns true
    * while the _N getter returns 0.
    */
   @SuppressWarnings("unchecked")
   public void  setgxTv_SdtOutputAnalysis_Speeches( GXBaseCollection<SdtOutputLabel>  value )
   {
      gxTv_SdtOutputAnalysis_Speeches_N = (byte)(0);
      sdtIsNull = (byte)(0);
      gxTv_SdtOutputAnalysis_Speeches = value ;
   }

   /**
    * The only shown method that sets the _N flag back to 1 apart from initialize. It also drops
    * the collection, so its items are discarded.
    */
   public void setgxTv_SdtOutputAnalysis_Speeches_SetNull( )
   {
      gxTv_SdtOutputAnalysis_Speeches_N = (byte)(1);
      gxTv_SdtOutputAnalysis_Speeches = null ;
   }

   /**
    * Tests the field itself, not the _N flag, so the two can disagree as described for the setter.
    */
   public boolean getgxTv_SdtOutputAnalysis_Speeches_IsNull( )
   {
      return (gxTv_SdtOutputAnalysis_Speeches==null) ;
   }

   public byte getgxTv_SdtOutputAnalysis_Speeches_N( )
   {
      return gxTv_SdtOutputAnalysis_Speeches_N ;
   }

   /**
    * Same lazy-create rule as the Speeches getter, with its own _N flag.
    */
   @SuppressWarnings("unchecked")
   public GXBaseCollection<SdtOutputLabel>  getgxTv_SdtOutputAnalysis_Categories( )
   {
      if ( gxTv_SdtOutputAnalysis_Categories == null )
      {
         gxTv_SdtOutputAnalysis_Categories = new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle);
      }
      gxTv_SdtOutputAnalysis_Categories_N = (byte)(0);
      sdtIsNull = (byte)(0);
      return gxTv_SdtOutputAnalysis_Categories ;
   }

   @SuppressWarnings("unchecked")
   public void  setgxTv_SdtOutputAnalysis_Categories( GXBaseCollection<SdtOutputLabel>  value )
   {
      gxTv_SdtOutputAnalysis_Categories_N = (byte)(0);
      sdtIsNull = (byte)(0);
      gxTv_SdtOutputAnalysis_Categories = value ;
   }

   public void setgxTv_SdtOutputAnalysis_Categories_SetNull( )
   {
      gxTv_SdtOutputAnalysis_Categories_N = (byte)(1);
      gxTv_SdtOutputAnalysis_Categories = null ;
   }

   public boolean getgxTv_SdtOutputAnalysis_Categories_IsNull( )
   {
      return (gxTv_SdtOutputAnalysis_Categories==null) ;
   }

   public byte getgxTv_SdtOutputAnalysis_Categories_N( )
   {
      return gxTv_SdtOutputAnalysis_Categories_N ;
   }

   /**
    * Same lazy-create rule, but the items are SdtOutputScore with element type "OutputScore".
    */
   @SuppressWarnings("unchecked")
   public GXBaseCollection<SdtOutputScore>  getgxTv_SdtOutputAnalysis_Sentiments( )
   {
      if ( gxTv_SdtOutputAnalysis_Sentiments == null )
      {
         gxTv_SdtOutputAnalysis_Sentiments = new GXBaseCollection<SdtOutputScore>(SdtOutputScore.class, "OutputScore", "QuaroVo", remoteHandle);
      }
      gxTv_SdtOutputAnalysis_Sentiments_N = (byte)(0);
      sdtIsNull = (byte)(0);
      return gxTv_SdtOutputAnalysis_Sentiments ;
   }

   @SuppressWarnings("unchecked")
   public void  setgxTv_SdtOutputAnalysis_Sentiments( GXBaseCollection<SdtOutputScore>  value )
   {
      gxTv_SdtOutputAnalysis_Sentiments_N = (byte)(0);
      sdtIsNull = (byte)(0);
      gxTv_SdtOutputAnalysis_Sentiments = value ;
   }

   public void setgxTv_SdtOutputAnalysis_Sentiments_SetNull( )
   {
      gxTv_SdtOutputAnalysis_Sentiments_N = (byte)(1);
      gxTv_SdtOutputAnalysis_Sentiments = null ;
   }

   public boolean getgxTv_SdtOutputAnalysis_Sentiments_IsNull( )
   {
      return (gxTv_SdtOutputAnalysis_Sentiments==null) ;
   }

   public byte getgxTv_SdtOutputAnalysis_Sentiments_N( )
   {
      return gxTv_SdtOutputAnalysis_Sentiments_N ;
   }

   /**
    * Faces and OCRs both hold SdtOutputRegion but are separate collections with separate _N flags.
    */
   @SuppressWarnings("unchecked")
   public GXBaseCollection<SdtOutputRegion>  getgxTv_SdtOutputAnalysis_Faces( )
   {
      if ( gxTv_SdtOutputAnalysis_Faces == null )
      {
         gxTv_SdtOutputAnalysis_Faces = new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
      }
      gxTv_SdtOutputAnalysis_Faces_N = (byte)(0);
      sdtIsNull = (byte)(0);
      return gxTv_SdtOutputAnalysis_Faces ;
   }

   @SuppressWarnings("unchecked")
   public void  setgxTv_SdtOutputAnalysis_Faces( GXBaseCollection<SdtOutputRegion>  value )
   {
      gxTv_SdtOutputAnalysis_Faces_N = (byte)(0);
      sdtIsNull = (byte)(0);
      gxTv_SdtOutputAnalysis_Faces = value ;
   }

   public void setgxTv_SdtOutputAnalysis_Faces_SetNull( )
   {
      gxTv_SdtOutputAnalysis_Faces_N = (byte)(1);
      gxTv_SdtOutputAnalysis_Faces = null ;
   }

   public boolean getgxTv_SdtOutputAnalysis_Faces_IsNull( )
   {
      return (gxTv_SdtOutputAnalysis_Faces==null) ;
   }

   public byte getgxTv_SdtOutputAnalysis_Faces_N( )
   {
      return gxTv_SdtOutputAnalysis_Faces_N ;
   }

   /**
    * Same lazy-create rule as Faces. The field name Ocrs differs in case from the "OCRs" key used
    * in entity, XML and JSON output.
    */
   @SuppressWarnings("unchecked")
   public GXBaseCollection<SdtOutputRegion>  getgxTv_SdtOutputAnalysis_Ocrs( )
   {
      if ( gxTv_SdtOutputAnalysis_Ocrs == null )
      {
         gxTv_SdtOutputAnalysis_Ocrs = new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
      }
      gxTv_SdtOutputAnalysis_Ocrs_N = (byte)(0);
      sdtIsNull = (byte)(0);
      return gxTv_SdtOutputAnalysis_Ocrs ;
   }

   @SuppressWarnings("unchecked")
   public void  setgxTv_SdtOutputAnalysis_Ocrs( GXBaseCollection<SdtOutputRegion>  value )
   {
      gxTv_SdtOutputAnalysis_Ocrs_N = (byte)(0);
      sdtIsNull = (byte)(0);
      gxTv_SdtOutputAnalysis_Ocrs = value ;
   }

   public void setgxTv_SdtOutputAnalysis_Ocrs_SetNull( )
   {
      gxTv_SdtOutputAnalysis_Ocrs_N = (byte)(1);
      gxTv_SdtOutputAnalysis_Ocrs = null ;
   }

   public boolean getgxTv_SdtOutputAnalysis_Ocrs_IsNull( )
   {
      return (gxTv_SdtOutputAnalysis_Ocrs==null) ;
   }

   public byte getgxTv_SdtOutputAnalysis_Ocrs_N( )
   {
      return gxTv_SdtOutputAnalysis_Ocrs_N ;
   }

   /**
    * The Id argument is ignored; this overload only runs the parameterless initialize.
    */
   public void  initialize( int Id )
   {
      initialize() ;
   }

   @SuppressWarnings("unchecked")
   public void  initialize( )
   {
      // Resets the object to its "unset" state: sdtIsNull is 1 until the next setter or collection
      // getter runs. readxml assigns fields directly and does not change this flag.
      sdtIsNull = (byte)(1);
      // Videoid and Progress get non-null defaults here, so sdttoentity and writexml can trim and
      // format them. Completed and the collection fields are left as they are.
      gxTv_SdtOutputAnalysis_Videoid = "" ;
      gxTv_SdtOutputAnalysis_Progress = DecimalUtil.ZERO ;
      // Each _N flag goes back to 1 while the collection field itself is not cleared. A collection
      // that already exists keeps its items and is still written by writexml.
      gxTv_SdtOutputAnalysis_Speeches_N = (byte)(1);
      gxTv_SdtOutputAnalysis_Categories_N = (byte)(1);
      gxTv_SdtOutputAnalysis_Sentiments_N = (byte)(1);
      gxTv_SdtOutputAnalysis_Faces_N = (byte)(1);
      gxTv_SdtOutputAnalysis_Ocrs_N = (byte)(1);
      sTagName = "" ;
   }

   /**
    * Returns the sdtIsNull byte unchanged: 1 means nothing has been assigned through a setter or
    * collection getter since initialize.
    */
   public byte  isNull( )
   {
      return (byte)(sdtIsNull) ;
   }

   /**
    * Casts the result of clone(), which the class permits through its Cloneable declaration.
    */
   public SdtOutputAnalysis Clone( )
   {
      return (SdtOutputAnalysis)(clone()) ;
   }

   /**
    * 1 after initialize; set to 0 by every setter and every collection getter.
    */
   protected byte sdtIsNull ;
   /**
    * Per-pass success marker in readxml. It is reset to 0 at the start of each pass and set to 1
    * when a read step succeeds.
    */
   protected short readOk;
   /**
    * Pass counter in readxml, negated to form the failure result.
    */
   protected short nOutParmCount;
   /**
    * Each _N byte is 1 after initialize or SetNull and 0 after the matching getter or setter runs.
    */
   protected byte gxTv_SdtOutputAnalysis_Speeches_N ;
   protected byte gxTv_SdtOutputAnalysis_Categories_N ;
   protected byte gxTv_SdtOutputAnalysis_Sentiments_N ;
   protected byte gxTv_SdtOutputAnalysis_Faces_N ;
   protected byte gxTv_SdtOutputAnalysis_Ocrs_N ;
   protected String gxTv_SdtOutputAnalysis_Videoid ;
   protected boolean gxTv_SdtOutputAnalysis_Completed ;
   protected BigDecimal gxTv_SdtOutputAnalysis_Progress ;
   /**
    * Name of the element readxml is parsing; it is cleared to "" by initialize.
    */
   protected String sTagName ;
   /**
    * True when some branch in the current readxml pass handled the node; false sends the reader
    * one node forward to skip it.
    */
   protected boolean readElement ;
   /**
    * Cleared at the start of readxml and checked after each pass alongside readOk.
    */
   protected boolean formatError ;
   /**
    * The five collections stay null until a getter, setter, readxml or entitytosdt creates or
    * assigns them. Null is what keeps them out of XML and JSON output.
    */
   protected GXBaseCollection<SdtOutputLabel> gxTv_SdtOutputAnalysis_Speeches=null ;
   protected GXBaseCollection<SdtOutputLabel> gxTv_SdtOutputAnalysis_Categories=null ;
   protected GXBaseCollection<SdtOutputScore> gxTv_SdtOutputAnalysis_Sentiments=null ;
   protected GXBaseCollection<SdtOutputRegion> gxTv_SdtOutputAnalysis_Faces=null ;
   protected GXBaseCollection<SdtOutputRegion> gxTv_SdtOutputAnalysis_Ocrs=null ;
   /**
    * Shared by all instances and used only by getJsonMap. It is created empty in the static block
    * below.
    */
   private static HashMap mapper ;
   static {
      mapper = new HashMap();
   }
}
