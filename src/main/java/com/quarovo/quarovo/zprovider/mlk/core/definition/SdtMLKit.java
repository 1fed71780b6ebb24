/*
 * Exposes seven operations that each pass their String arguments to a static method, chosen by
 * name, of the class com.genexus.android.mlkit.MLKitOffline through
 * ReflectionAPIHelper.executeAPIMethodStatic, then cast the returned object to the matching result
 * type of this package. Six of them take an image, a language code and a model; translatetext
 * takes the text plus source and target codes and models. The class keeps no fields of its own, so
 * its XML and JSON writers emit nothing, readxml consumes nothing and returns 1, and initialize
 * does nothing. The only state the calls draw on is the remoteHandle and context inherited from
 * the base class.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.helpers.ReflectionAPIHelper;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

public final  class SdtMLKit extends GXXMLSerializable    implements Cloneable, Serializable
{
   public SdtMLKit( )
   {
      // Builds a new ModelContext for this class; the result objects created by the methods below
      // are built with whatever context the instance holds.
      this( new ModelContext(SdtMLKit.class ));
   }

   public SdtMLKit( ModelContext context )
   {
      super( context, "SdtMLKit");
   }

   public SdtMLKit( int remoteHandle ,
                    ModelContext context )
   {
      super( remoteHandle, context, "SdtMLKit");
   }

   /**
    * Delegates to clone() and casts to the concrete type.
    */
   public SdtMLKit Clone( )
   {
      return (SdtMLKit)(clone()) ;
   }

   /**
    * Static and shared by all instances; getJsonMap returns null for any key without an entry.
    */
   private static HashMap mapper = new HashMap<>();
   public  java.lang.String getJsonMap( String value )
	{
	   return (java.lang.String)mapper.get( value );
	}

   /**
    * Hands the helper a fixed first string, the target class name, the method name "detectFaces",
    * and the three arguments in an Object array; the target sees them only by position, so the
    * array order is the contract.
    */
   public com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces detectfaces( java.lang.String Image ,
                                                                                            java.lang.String Defaultlanguagecode ,
                                                                                            java.lang.String Model )
   {
      // The object built here with this instance's remoteHandle and context is replaced by the
      // helper's return value, so callers receive exactly what the helper yields, including null
      // if it returns null.
      com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces result = new com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces(remoteHandle, context);
      // The cast throws ClassCastException if the helper returns an object of another type.
      result = (com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces)
               ReflectionAPIHelper.executeAPIMethodStatic(
                           "QuaroVo.zProvider.MLK.Core.Definition.MLKit"
                           , "com.genexus.android.mlkit.MLKitOffline"
                           , "detectFaces" ,
                           new Object[] { Image , Defaultlanguagecode , Model });
      return result;
   }

   /**
    * Same pattern with "detectObjects"; the different spelling of the second parameter name has no
    * effect because arguments travel by position.
    */
   public com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectObjects detectobjects( java.lang.String Image ,
                                                                                                java.lang.String DefaultlanguageCode ,
                                                                                                java.lang.String Model )
   {
      com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectObjects result = new com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectObjects(remoteHandle, context);
      result = (com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectObjects)
               ReflectionAPIHelper.executeAPIMethodStatic(
                           "QuaroVo.zProvider.MLK.Core.Definition.MLKit"
                           , "com.genexus.android.mlkit.MLKitOffline"
                           , "detectObjects" ,
                           new Object[] { Image , DefaultlanguageCode , Model });
      return result;
   }

   /**
    * Same pattern with "labelImages", cast to SdtLabelImages.
    */
   public com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages labelimages( java.lang.String Image ,
                                                                                            java.lang.String DefaultLanguageCode ,
                                                                                            java.lang.String Model )
   {
      com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages result = new com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages(remoteHandle, context);
      result = (com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages)
               ReflectionAPIHelper.executeAPIMethodStatic(
                           "QuaroVo.zProvider.MLK.Core.Definition.MLKit"
                           , "com.genexus.android.mlkit.MLKitOffline"
                           , "labelImages" ,
                           new Object[] { Image , DefaultLanguageCode , Model });
      return result;
   }

   /**
    * Same pattern with "recognizeLandmarks".
    */
   public com.quarovo.quarovo.zprovider.mlk.core.definition.SdtRecognizeLandmarks recognizelandmarks( java.lang.String Image ,
                                                                                                          java.lang.String DefaultLanguageCode ,
                                                                                                          java.lang.String Model )
   {
      com.quarovo.quarovo.zprovider.mlk.core.definition.SdtRecognizeLandmarks result = new com.quarovo.quarovo.zprovider.mlk.core.definition.SdtRecognizeLandmarks(remoteHandle, context);
      result = (com.quarovo.quarovo.zprovider.mlk.core.definition.SdtRecognizeLandmarks)
               ReflectionAPIHelper.executeAPIMethodStatic(
                           "QuaroVo.zProvider.MLK.Core.Definition.MLKit"
                           , "com.genexus.android.mlkit.MLKitOffline"
                           , "recognizeLandmarks" ,
                           new Object[] { Image , DefaultLanguageCode , Model });
      return result;
   }

   /**
    * Same pattern with "recognizeText".
    */
   public com.quarovo.quarovo.zprovider.mlk.core.definition.SdtRecognizeText recognizetext( java.lang.String Image ,
                                                                                                java.lang.String DefaultLanguageCode ,
                                                                                                java.lang.String Model )
   {
      com.quarovo.quarovo.zprovider.mlk.core.definition.SdtRecognizeText result = new com.quarovo.quarovo.zprovider.mlk.core.definition.SdtRecognizeText(remoteHandle, context);
      result = (com.quarovo.quarovo.zprovider.mlk.core.definition.SdtRecognizeText)
               ReflectionAPIHelper.executeAPIMethodStatic(
                           "QuaroVo.zProvider.MLK.Core.Definition.MLKit"
                           , "com.genexus.android.mlkit.MLKitOffline"
                           , "recognizeText" ,
                           new Object[] { Image , DefaultLanguageCode , Model });
      return result;
   }

   /**
    * Takes an Image parameter like the other single-input calls and forwards it unchanged as the
    * first argument of "identifyLanguage".
    */
   public com.quarovo.quarovo.zprovider.mlk.core.definition.SdtIdentifyLanguage identifylanguage( java.lang.String Image ,
                                                                                                       java.lang.String DefaultLanguageCode ,
                                                                                                       java.lang.String Model )
   {
      com.quarovo.quarovo.zprovider.mlk.core.definition.SdtIdentifyLanguage result = new com.quarovo.quarovo.zprovider.mlk.core.definition.SdtIdentifyLanguage(remoteHandle, context);
      result = (com.quarovo.quarovo.zprovider.mlk.core.definition.SdtIdentifyLanguage)
               ReflectionAPIHelper.executeAPIMethodStatic(
                           "QuaroVo.zProvider.MLK.Core.Definition.MLKit"
                           , "com.genexus.android.mlkit.MLKitOffline"
                           , "identifyLanguage" ,
                           new Object[] { Image , DefaultLanguageCode , Model });
      return result;
   }

   /**
    * Five arguments in the fixed order text, source code, source model, target code, target model;
    * reordering the array changes what the target method receives in each slot.
    */
   public com.quarovo.quarovo.zprovider.mlk.core.definition.SdtTranslateText translatetext( java.lang.String Text ,
                                                                                                java.lang.String SourceLanguageCode ,
                                                                                                java.lang.String SourceModel ,
                                                                                                java.lang.String TargetLanguageCode ,
                                                                                                java.lang.String TargetModel )
   {
      com.quarovo.quarovo.zprovider.mlk.core.definition.SdtTranslateText result = new com.quarovo.quarovo.zprovider.mlk.core.definition.SdtTranslateText(remoteHandle, context);
      result = (com.quarovo.quarovo.zprovider.mlk.core.definition.SdtTranslateText)
               ReflectionAPIHelper.executeAPIMethodStatic(
                           "QuaroVo.zProvider.MLK.Core.Definition.MLKit"
                           , "com.genexus.android.mlkit.MLKitOffline"
                           , "translateText" ,
                           new Object[] { Text , SourceLanguageCode , SourceModel , TargetLanguageCode , TargetModel });
      return result;
   }

   /**
    * Returns 1 without moving the reader, so a caller parsing a larger document is left on the
    * same node.
    */
   public short readxml( XMLReader oReader ,
                         String sName )
   {
      return (short)(1) ;
   }

   public void writexml( XMLWriter oWriter ,
                         String sName ,
                         String sNamespace )
   {
      // The short form passes true for sIncludeState to the four-argument form.
      writexml( oWriter, sName, sNamespace, true);
   }

   public void writexml( XMLWriter oWriter ,
                         String sName ,
                         String sNamespace ,
                         boolean sIncludeState )
   {
   }

   public void tojson( )
   {
      // The shorter tojson overloads fill each missing flag with true and end in the empty
      // three-argument form.
      tojson( true) ;
   }

   public void tojson( boolean includeState )
   {
      tojson( includeState, true) ;
   }

   public void tojson( boolean includeState ,
                       boolean includeNonInitialized )
   {
   }


   public void initialize( int remoteHandle )
   {
      // Ignores the handle and calls the empty initialize, so neither overload changes any state.
      initialize();
   }

   public void initialize( )
   {
   }

}
