// Stands in for the app server's blob upload and the audio, image and video procedures: part of AppServer.
// Its answers are a plain stand-in for cloud providers, computed from the uploaded file or the text.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

final class MediaCloud
{
	/** Where uploaded files and spoken audio are kept; an object id is a file name here. */
	private static Path folder;

	/** A request that can't be answered: becomes a Messages reply. */
	private static final class Failure extends RuntimeException
	{
		final String id;

		Failure(String id, String description)
		{
			super(description);
			this.id = id;
		}
	}

	static void register()
	{
		AppServer.routes.put("QuaroVo/zCommon/HTTP/SD/UploadBlob/gxobject", (exchange, body) -> {
			if (body.length == 0)
			{
				AppServer.reply(exchange, 400, AppServer.error("GXAI4018", "File content or location is empty").toString());
				return;
			}
			String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
			String id = UUID.randomUUID() + "." + type.replaceAll(";.*|^[^/]*/", "").replaceAll("[^a-z0-9]", "");
			Files.write(folder().resolve(id), body);
			JsonObject out = new JsonObject();
			out.addProperty("object_id", id);
			AppServer.reply(exchange, 201, out.toString());
		});
		procedure("Audio/Inference/Cloud/SpeechToText", in -> reply("OutputText", transcribe(file(in, "audio"), text(in, "locale"))));
		procedure("Audio/Inference/Cloud/TextToSpeech", in -> {
			if (text(in, "text").trim().isEmpty())
				throw new Failure("GXAI4001", "Text is empty");
			return reply("Audio", speak(text(in, "text"), text(in, "voiceType")));
		});
		procedure("Image/Inference/Cloud/Classify", in -> reply("OutputLabels", colourLabels(image(file(in, "image")))));
		procedure("Image/Inference/Cloud/DetectScene", in -> reply("OutputLabels", sceneLabels(image(file(in, "image")))));
		procedure("Image/Inference/Cloud/OCR", in -> reply("OutputRegions", regions(image(file(in, "image")), c -> "[stand-in: text not read]")));
		procedure("Image/Inference/Cloud/DetectFaces", in -> reply("OutputRegions", regions(image(file(in, "image")), c -> "content region (stand-in: no face recognition)")));
		procedure("Image/Inference/Cloud/DetectObjects", in -> reply("OutputRegions", regions(image(file(in, "image")), c -> colourName(c) + " object")));
		procedure("Video/Inference/Cloud/Process", in -> reply("VideoId", file(in, "video").getFileName().toString()));
		procedure("Video/Inference/Cloud/Analyze", in -> {
			if (text(in, "videoId").isEmpty())
				throw new Failure("GXAI4100", "Parameter 'videoId' is missing");
			return reply("OutputAnalysis", analyze(file(in, "videoId")));
		});
	}

	private static void procedure(String operation, Function<JsonObject, JsonObject> answer)
	{
		AppServer.procedure("QuaroVo/" + operation, in -> {
			try
			{
				return answer.apply(in);
			}
			catch (Failure failure)
			{
				return AppServer.error(failure.id, failure.getMessage());
			}
		});
	}

	private static JsonObject reply(String key, Object value)
	{
		JsonObject out = new JsonObject();
		out.add(key, value instanceof JsonElement ? (JsonElement) value : new JsonPrimitive(value.toString()));
		out.add("Messages", new JsonArray());
		return out;
	}

	private static String text(JsonObject in, String key)
	{
		return in.has(key) && in.get(key).isJsonPrimitive() ? in.get(key).getAsString() : "";
	}

	private static synchronized Path folder() throws IOException
	{
		if (folder == null)
			folder = Files.createTempDirectory("media-cloud");
		return folder;
	}

	/** The uploaded file that the request's key names by its object id. */
	private static Path file(JsonObject in, String key)
	{
		String id = text(in, key);
		if (id.isEmpty())
			throw new Failure("GXAI4018", "File content or location is empty: '" + key + "'");
		try
		{
			Path path = folder().resolve(id);
			if (!id.matches("[\\w.-]+") || !Files.isRegularFile(path))
				throw new Failure("GXAI4019", "File is unavailable: '" + id + "'");
			return path;
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	private static BufferedImage image(Path path)
	{
		try
		{
			BufferedImage image = ImageIO.read(path.toFile());
			if (image == null)
				throw new Failure("GXAI4008", "File format is not supported: '" + path.getFileName() + "'");
			return image;
		}
		catch (IOException e)
		{
			throw new Failure("GXAI4008", "File format is not supported: " + e.getMessage());
		}
	}

	private static JsonObject label(String label, double confidence)
	{
		JsonObject out = new JsonObject();
		out.addProperty("label", label);
		out.addProperty("confidence", Math.round(confidence * 1000) / 1000.0);
		return out;
	}

	private static String colourName(int rgb)
	{
		float[] hsb = Color.RGBtoHSB(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, null);
		if (hsb[2] < 0.2f)
			return "black";
		if (hsb[1] < 0.15f)
			return hsb[2] > 0.85f ? "white" : "gray";
		float hue = hsb[0] * 360;
		String[] names = { "red", "orange", "yellow", "green", "cyan", "blue", "purple", "pink", "red" };
		int[] ends = { 15, 45, 70, 160, 200, 255, 290, 345, 361 };
		int i = 0;
		while (hue >= ends[i])
			i++;
		return names[i];
	}

	/** Classify: the colours that cover at least 5% of the image, largest first, with their share. */
	private static JsonArray colourLabels(BufferedImage image)
	{
		Map<String, Integer> counts = new TreeMap<>();
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				counts.merge(colourName(image.getRGB(x, y)), 1, Integer::sum);
		double total = image.getWidth() * (double) image.getHeight();
		JsonArray out = new JsonArray();
		counts.entrySet().stream().filter(e -> e.getValue() / total >= 0.05).sorted((a, b) -> b.getValue() - a.getValue())
			.forEach(e -> out.add(label(e.getKey(), e.getValue() / total)));
		return out;
	}

	/** Detect scene: how light and how colourful the image is, and its orientation. */
	private static JsonArray sceneLabels(BufferedImage image)
	{
		double brightness = 0, saturation = 0, total = image.getWidth() * (double) image.getHeight();
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
			{
				int rgb = image.getRGB(x, y);
				float[] hsb = Color.RGBtoHSB(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, null);
				brightness += hsb[2] / total;
				saturation += hsb[1] / total;
			}
		JsonArray out = new JsonArray();
		out.add(brightness >= 0.5 ? label("bright scene", brightness) : label("dark scene", 1 - brightness));
		out.add(saturation >= 0.3 ? label("colourful scene", saturation) : label("muted scene", 1 - saturation));
		double ratio = image.getWidth() / (double) image.getHeight();
		out.add(label(ratio > 1.1 ? "landscape" : ratio < 0.9 ? "portrait" : "square", Math.min(ratio, 1 / ratio)));
		return out;
	}

	/**
	 * The parts of the image that differ from its background (the top-left pixel's colour), as connected
	 * regions on a grid of at most 200 cells a side, largest first; confidence is how much of its box a
	 * region fills. name gets the region's mean colour.
	 */
	private static JsonArray regions(BufferedImage image, Function<Integer, String> name)
	{
		int w = image.getWidth(), h = image.getHeight(), cell = Math.max(1, (Math.max(w, h) + 199) / 200);
		int gw = (w + cell - 1) / cell, gh = (h + cell - 1) / cell, background = image.getRGB(0, 0);
		boolean[] content = new boolean[gw * gh];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
			{
				int rgb = image.getRGB(x, y);
				if (Math.abs((rgb >> 16 & 255) - (background >> 16 & 255)) + Math.abs((rgb >> 8 & 255) - (background >> 8 & 255)) + Math.abs((rgb & 255) - (background & 255)) > 60)
					content[y / cell * gw + x / cell] = true;
			}
		List<int[]> found = new ArrayList<>();
		boolean[] seen = new boolean[gw * gh];
		for (int start = 0; start < content.length; start++)
		{
			if (!content[start] || seen[start])
				continue;
			int minX = gw, minY = gh, maxX = 0, maxY = 0, cells = 0;
			long r = 0, g = 0, b = 0;
			ArrayDeque<Integer> queue = new ArrayDeque<>();
			queue.add(start);
			seen[start] = true;
			while (!queue.isEmpty())
			{
				int at = queue.poll(), x = at % gw, y = at / gw, rgb = image.getRGB(Math.min(w - 1, x * cell + cell / 2), Math.min(h - 1, y * cell + cell / 2));
				minX = Math.min(minX, x); maxX = Math.max(maxX, x); minY = Math.min(minY, y); maxY = Math.max(maxY, y);
				cells++; r += rgb >> 16 & 255; g += rgb >> 8 & 255; b += rgb & 255;
				for (int next : new int[] { x > 0 ? at - 1 : -1, x < gw - 1 ? at + 1 : -1, at - gw, at + gw })
					if (next >= 0 && next < content.length && content[next] && !seen[next])
					{
						seen[next] = true;
						queue.add(next);
					}
			}
			found.add(new int[] { minX * cell, minY * cell, Math.min(w, (maxX + 1) * cell) - minX * cell, Math.min(h, (maxY + 1) * cell) - minY * cell,
				cells, (int) (r / cells) << 16 | (int) (g / cells) << 8 | (int) (b / cells), (maxX - minX + 1) * (maxY - minY + 1) });
		}
		found.sort((a, c) -> c[2] * c[3] - a[2] * a[3]);
		JsonArray out = new JsonArray();
		for (int[] f : found.subList(0, Math.min(20, found.size())))
		{
			JsonObject region = label(name.apply(f[5]), f[4] / (double) f[6]);
			region.addProperty("left", f[0]);
			region.addProperty("top", f[1]);
			region.addProperty("width", f[2]);
			region.addProperty("height", f[3]);
			out.add(region);
		}
		return out;
	}

	/**
	 * Speech to text: no words are recognised; the text says so and describes the audio (its length and,
	 * for 16-bit PCM, its sound segments in 10 ms windows); confidence is the share of windows with sound.
	 */
	private static JsonObject transcribe(Path path, String locale)
	{
		String text;
		double voiced = 0;
		try (AudioInputStream in = AudioSystem.getAudioInputStream(path.toFile()))
		{
			AudioFormat format = in.getFormat();
			byte[] data = in.readAllBytes();
			int segments = 0, windows = 0, frame = format.getFrameSize(), window = Math.max(1, Math.round(format.getFrameRate() / 100));
			boolean pcm16 = format.getEncoding() == AudioFormat.Encoding.PCM_SIGNED && format.getSampleSizeInBits() == 16, before = false;
			for (int start = 0; pcm16 && start + window * frame <= data.length; start += window * frame, windows++)
			{
				double sum = 0;
				for (int i = 0; i < window; i++)
				{
					int at = start + i * frame, sample = format.isBigEndian() ? data[at] << 8 | data[at + 1] & 255 : data[at + 1] << 8 | data[at] & 255;
					sum += sample * (double) sample;
				}
				boolean sound = Math.sqrt(sum / window) > 500;
				segments += sound && !before ? 1 : 0;
				voiced += sound ? 1 : 0;
				before = sound;
			}
			voiced = windows == 0 ? 0 : voiced / windows;
			text = String.format(java.util.Locale.ROOT, "[stand-in transcription, no words recognised] %.2f s of audio at %.0f Hz, %s", data.length / frame / format.getFrameRate(),
				format.getSampleRate(), pcm16 ? segments + " sound segment(s)" : "not decoded");
		}
		catch (Exception e)
		{
			try
			{
				text = "[stand-in transcription, no words recognised] " + Files.size(path) + " bytes of audio, not decoded";
			}
			catch (IOException io)
			{
				throw new UncheckedIOException(io);
			}
		}
		JsonObject out = new JsonObject();
		out.addProperty("text", text + (locale.isEmpty() ? "" : " (" + locale + ")"));
		out.addProperty("confidence", Math.round(voiced * 1000) / 1000.0);
		return out;
	}

	/**
	 * Text to speech: a 16 kHz WAV file with 100 ms per character (an 80 ms tone whose pitch follows the
	 * character, lower for a male voice, then 20 ms of silence; blanks stay silent). Answers its path.
	 */
	private static String speak(String text, String voiceType)
	{
		int rate = 16000, perChar = rate / 10, tone = rate * 8 / 100;
		ByteArrayOutputStream samples = new ByteArrayOutputStream();
		for (char c : text.toCharArray())
			for (int i = 0; i < perChar; i++)
			{
				double pitch = ("Male".equals(voiceType) ? 150 : 250) + (c % 64) * 12;
				int sample = i < tone && !Character.isWhitespace(c) ? (int) (8000 * Math.sin(2 * Math.PI * pitch * i / rate)) : 0;
				samples.write(sample & 255);
				samples.write(sample >> 8 & 255);
			}
		try
		{
			File file = folder().resolve(UUID.randomUUID() + ".wav").toFile();
			AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples.toByteArray()), new AudioFormat(rate, 16, 1, true, false), text.length() * (long) perChar),
				AudioFileFormat.Type.WAVE, file);
			return file.getAbsolutePath();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Video analysis of a processed video: its type and size as a category; when its first frame can be
	 * decoded (e.g. a GIF), that frame's colours as more categories and its content regions as OCRs (text not
	 * read). Speech, sentiment and faces are not recognised by this stand-in, so they stay empty.
	 */
	private static JsonObject analyze(Path path)
	{
		JsonObject out = new JsonObject();
		String id = path.getFileName().toString();
		out.addProperty("Completed", true);
		out.addProperty("VideoId", id);
		out.addProperty("Progress", 100);
		JsonArray categories = new JsonArray(), ocrs = new JsonArray();
		try
		{
			categories.add(label(id.substring(id.lastIndexOf('.') + 1) + " video, " + Files.size(path) + " bytes", 1));
			BufferedImage frame = ImageIO.read(path.toFile());
			if (frame != null)
			{
				categories.addAll(colourLabels(frame));
				ocrs = regions(frame, c -> "[stand-in: text not read]");
			}
		}
		catch (IOException e)
		{
			// Not a decodable frame: only the type and size are known.
		}
		out.add("Speeches", new JsonArray());
		out.add("Categories", categories);
		out.add("Sentiments", new JsonArray());
		out.add("Faces", new JsonArray());
		out.add("OCRs", ocrs);
		return out;
	}
}
