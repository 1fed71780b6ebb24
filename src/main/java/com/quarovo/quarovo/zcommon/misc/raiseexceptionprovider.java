/*
 * Turns an id and a description into one message added to a message collection; a description
 * shaped as "code::text" supplies its own code. Codes starting with GXAI are kept with their text
 * as given. Any other code has its text cleaned of markup and noise by S121, and the message then
 * gets the fixed id GXAI5000, its domain text, and the code and cleaned text. In both paths S111
 * appends the optional extra text, and cleanup writes the collection back to the caller's array.
 * The props entry converts entity lists to messages and back around the call, and executeUdp
 * returns a new collection holding only this message.
 */
package com.quarovo.quarovo.zcommon.misc;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.GxRegex;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.quarovo.quarovo.zcommon.gxdomainexception;

import java.util.List;

public final  class raiseexceptionprovider extends GXProcedure implements IGxProcedure
{
   public boolean execute( IPropertiesObject props )
   {
      GXBaseCollection<SdtMessages_Message>[] aP3 = new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
      String aP0 = props.optStringProperty("Id");

      String aP1 = props.optStringProperty("Description");

      String aP2 = props.optStringProperty("addional");

      List messageEntities ;

      messageEntities = (List) props.getProperty("Messages");
      if ( messageEntities != null )
      {
         for ( IEntity messageEntity : (List<IEntity>) messageEntities )
         {
            SdtMessages_Message inputMessage = new SdtMessages_Message();
            inputMessage.entitytosdt( messageEntity);
            aP3[ 0 ].add(inputMessage);
         }
      }


      execute( aP0 ,
               aP1 ,
               aP2 ,
               aP3 );
      IEntityList messageList = AndroidContext.ApplicationContext.createEntityList();

      if ( aP3 [ 0 ] != null )
      {
         for ( int idx = 0 ; idx < aP3 [ 0 ].size() ; idx++ )
         {
            SdtMessages_Message outputMessage = (SdtMessages_Message)aP3[0].elementAt(idx);
            IEntity messageEntity = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, messageList);
            outputMessage.sdttoentity(messageEntity);
            messageList.add(messageEntity);
         }
      }

      props.setProperty( "Messages" , messageList);
      return true;
   }

   public raiseexceptionprovider( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(raiseexceptionprovider.class), "");
   }

   public raiseexceptionprovider( int remoteHandle ,
                                  ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   public GXBaseCollection<SdtMessages_Message> executeUdp( String aP0 ,
                                                            String aP1 ,
                                                            String aP2 )
   {
      raiseexceptionprovider.this.AV13Id = aP0;
      raiseexceptionprovider.this.AV11Description = aP1;
      raiseexceptionprovider.this.AV8addional = aP2;
      raiseexceptionprovider.this.aP3 = new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>()};
      raiseexceptionprovider.this.AV15Messages = aP3[0];
      initialize();
      privateExecute();
      return aP3[0];
   }

   public void execute( String aP0 ,
                        String aP1 ,
                        String aP2 ,
                        GXBaseCollection<SdtMessages_Message>[] aP3 )
   {
      execute_int(aP0, aP1, aP2, aP3);
   }

   private void execute_int( String aP0 ,
                             String aP1 ,
                             String aP2 ,
                             GXBaseCollection<SdtMessages_Message>[] aP3 )
   {
      raiseexceptionprovider.this.AV13Id = aP0;
      raiseexceptionprovider.this.AV11Description = aP1;
      raiseexceptionprovider.this.AV8addional = aP2;
      // The caller's collection is extended in place, keeping any messages it already holds.
      raiseexceptionprovider.this.AV15Messages = aP3[0];
      raiseexceptionprovider.this.aP3 = aP3;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      AV14message = new com.genexus.SdtMessages_Message(remoteHandle, context);
      // Every message from this procedure gets type 1, whatever the input.
      AV14message.setgxTv_SdtMessages_Message_Type((byte)(1));
      // Trailing zero decimals are dropped from the id, so "401.0" becomes "401", while "401.5"
      // stays as it is.
      AV9code = GxRegex.Replace(AV13Id, "\\.0+$", "");
      AV10desc = AV11Description ;
      /* A description of the form "code::text" carries its own code */
      AV16vals = new GXSimpleCollection<String>(String.class, "internal", "", GxRegex.Split( AV10desc, "::"));
      // Only the first two parts are used, so "GXAI1234::Quota used up::x" gives code "GXAI1234"
      // and text "Quota used up". A description without "::" keeps the code taken from the id.
      if ( AV16vals.size() == 1 )
      {
         AV10desc = GXutil.trim( (String)AV16vals.elementAt(0))  ;
      }
      else
      {
         AV9code = GXutil.trim( (String)AV16vals.elementAt(0))  ;
         AV10desc = GXutil.trim( (String)AV16vals.elementAt(1))  ;
      }
      // Codes already in the GXAI form are passed through with their own text. S111 still appends
      // the extra text before the message is added.
      if ( GXutil.startsWith( AV9code, "GXAI") )
      {
         AV14message.setgxTv_SdtMessages_Message_Id( AV9code);
         AV14message.setgxTv_SdtMessages_Message_Description( AV10desc) ;
         S111 ();
         if (returnInSub) {
            returnInSub = true;
            cleanup();
            return;
         }
         AV15Messages.add(AV14message, 0);
         returnInSub = true;
         cleanup();
         return;
      }
      S121 ();
      if (returnInSub) {
         returnInSub = true;
         cleanup();
         return;
      }
      // Any other code is reported under the fixed id GXAI5000, whose text comes from the domain
      // lookup. The original code and the cleaned text are kept in the description below.
      AV12Exception = "GXAI5000";
      AV14message.setgxTv_SdtMessages_Message_Id( "GXAI5000");
      AV14message.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV12Exception), ""));
      S111 ();
      if (returnInSub) {
         returnInSub = true;
         cleanup();
         return;
      }
      // S111 has already appended the extra text, so it comes before the code and detail. Domain
      // text "T", extra "E", code "500" and detail "Unavailable" give "T. E. Code: '500'. Detail:
      // 'Unavailable'".
      AV14message.setgxTv_SdtMessages_Message_Description( GXutil.format( "%1. Code: '%2'. Detail: '%3'", AV14message.getgxTv_SdtMessages_Message_Description(), GXutil.trim( AV9code), GXutil.trim( AV10desc), "", "", "", "", "", ""));
      AV15Messages.add(AV14message, 0);
      cleanup();
   }

   /* Strips markup and provider noise from the description and maps known errors to short texts */
   public void S121( )
   {
      // The order of these steps matters. Whitespace and literal \t, \n and \r escapes become
      // spaces first, so the later patterns, whose dots do not match line breaks, can span what
      // were separate lines.
      returnInSub = false;
      AV10desc = GXutil.strReplace( AV10desc, "&lt;", "<");
      AV10desc = GXutil.strReplace( AV10desc, "&gt;", ">");
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "\\s|\\\\[tnr]", " ");
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "&[^\\s]+;", "");
      // Keeps only what lies inside the body element. Because ^.* is greedy the last body tag
      // wins, and text without a body tag is left unchanged.
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "^.*<body.*?>(.*?)</body>", "$1");
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "<style.*?>.*?</style>", "");
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "<script.*?>.*?</script>", "");
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "<ul.*?>.*?</ul>", "");
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "<ol.*?>.*?</ol>", "");
      // URLs are replaced by the placeholder {url} so their addresses do not reach the message
      // text.
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "https?:\\/\\/[^ ]+", "{url}");
      // Title, ins, h1 and p contents are tried in turn, each applying only if its pattern
      // matches. Once one matches, the text becomes that element's content, so "<html><title>Bad
      // Gateway</title>…" becomes "Bad Gateway", and a trailing period inside ins, h1 or p is
      // dropped.
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "^.*?<title>(.*?)<\\/title>.*$", "$1");
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "^.*?<ins>(.*?)\\.?</ins>.*$", "$1");
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "^.*?<h1>(.*?)\\.?</h1>.*$", "$1");
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "^.*?<p>(.*?)\\.?</p>.*$", "$1");
      // Any tag still left becomes a period, so contents of neighbouring tags stay apart.
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "<\\/?.*?>", ".");
      // Java's && binds tighter than ||, so a match on the lowercased text alone is enough. Code
      // "401" counts only when the whole text is a {...} body, such as "{"error":"x"}". A "401"
      // inside the text counts only when it is not followed by a colon.
      if ( com.genexus.GxRegex.IsMatch(GXutil.lower( AV10desc),"401[^:]|unauthorized|not authorized|(missing|invalid).*?(authenticate|key)|^AzureApiManagementKey$") || com.genexus.GxRegex.IsMatch(AV9code,"^401$") && com.genexus.GxRegex.IsMatch(AV10desc,"^\\{.*\\}$") )
      {
         AV9code = "401" ;
         AV10desc = "Unauthorized" ;
      }
      // Checked after the 401 case, so text that mentions both ends up as 500 Unavailable.
      if ( com.genexus.GxRegex.IsMatch(GXutil.lower( AV10desc),"internal server error") )
      {
         AV9code = "500" ;
         AV10desc = "Unavailable" ;
      }
      // A trailing {...} block is cut off when some text comes before it, while a text that is
      // only a {...} block is kept.
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "^(.+)\\{.*\\}$", "$1");
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "in project \\d+", "");
      AV10desc = GXutil.strReplace( AV10desc, "List of found errors:", "");
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "Field:.*?;", "");
      AV10desc = GXutil.strReplace( AV10desc, "Message:", "");
      AV10desc = GXutil.strReplace( AV10desc, "Error:", "");
      AV10desc = GXutil.strReplace( AV10desc, "Cannot execute learning task.  :", "");
      // Drops everything up to the last "class:" that is not followed by a space, letters and a
      // dot, leaving only the text after it.
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "^.*class:(?! [a-zA-Z]+\\.)", "");
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, ": : Error code \\d+:.*$", "");
      // Only a fully empty text becomes Unknown; text made only of spaces is instead collapsed by
      // the next step.
      if ( GXutil.strcmp("", AV10desc) == 0 )
      {
         AV10desc = "Unknown" ;
      }
      // Runs of two or more whitespace characters, left behind by the removals above, become one
      // space.
      AV10desc = com.genexus.GxRegex.Replace(AV10desc, "\\s{2,}", " ");
   }

   public void S111( )
   {
      // Shared by both paths of privateExecute: joins the extra text with ". " when there is any,
      // then trims the result.
      returnInSub = false;
      if ( GXutil.strcmp("", AV8addional) != 0 )
      {
         AV14message.setgxTv_SdtMessages_Message_Description( GXutil.format( "%1. %2", AV14message.getgxTv_SdtMessages_Message_Description(), AV8addional, "", "", "", "", "", "", ""));
      }
      AV14message.setgxTv_SdtMessages_Message_Description( GXutil.trim( AV14message.getgxTv_SdtMessages_Message_Description()));
   }

   protected void cleanup( )
   {
      // Every exit of privateExecute ends here, so the caller's array always receives the
      // collection.
      aP3[0] = AV15Messages;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      AV14message = new com.genexus.SdtMessages_Message(remoteHandle, context);
      AV9code = "";
      AV10desc = "";
      AV16vals = new GXSimpleCollection<String>(String.class, "internal", "");
      AV12Exception = "";
   }

   private String AV9code ;
   private String AV10desc ;
   private String AV12Exception ;
   private String AV8addional ;
   private String AV13Id ;
   private String AV11Description ;
   private com.genexus.SdtMessages_Message AV14message ;
   private GXBaseCollection<SdtMessages_Message> AV15Messages ;
   private GXSimpleCollection<String> AV16vals ;
   private GXBaseCollection<SdtMessages_Message>[] aP3 ;
   private boolean returnInSub ;
}
