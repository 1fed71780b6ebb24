// Stands in for the app runtime: the holder of the runtime's services (log, serializer, images).
package com.genexus.android.core.base.services;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import com.genexus.android.core.base.serialization.INode;
import com.genexus.android.core.base.serialization.INodeCollection;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class Services
{
	public static final LogService Log = new LogService();
	public static final SerializerService Serializer = new SerializerService();
	public static final ImagesService Images = new ImagesService();

	/** Writes to System.err. */
	public static final class LogService
	{
		public void error(String message, Exception e)
		{
			System.err.println("ERROR " + message);
			if (e != null)
				e.printStackTrace();
		}

		public void debug(String message, String topic)
		{
			System.err.println("DEBUG [" + topic + "] " + message);
		}
	}

	/** Nodes are JSON objects and collections JSON arrays of them; toString gives their JSON. */
	public static final class SerializerService
	{
		private static final Gson GSON = new Gson();

		public INodeCollection createCollection()
		{
			JsonArray array = new JsonArray();
			return new INodeCollection()
			{
				public void put(INode node) { array.add(((JsonNode) node).object); }
				public String toString() { return array.toString(); }
			};
		}

		public INode createNode()
		{
			return new JsonNode();
		}

		private static final class JsonNode implements INode
		{
			final JsonObject object = new JsonObject();

			public void put(String name, Object value) { object.add(name, GSON.toJsonTree(value)); }
			public String toString() { return object.toString(); }
		}
	}

	public static final class ImagesService
	{
		/** The image at a file path or file:// URL; null when nothing loads. */
		public Bitmap getBitmap(Activity activity, String url)
		{
			String path = url.startsWith("file:") ? Uri.parse(url).getPath() : url;
			return path == null ? null : BitmapFactory.decodeFile(path);
		}
	}
}
