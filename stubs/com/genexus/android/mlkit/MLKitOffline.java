// Stands in for on-device ML (ML Kit), which can't run here: a plain stand-in, not a model. Each of the seven
// static methods that SdtMLKit calls by reflection fills its definition SDT from the input. Text: the language
// from script and stopword statistics; a "translation" through a tiny word list, marked "[target] ". Images
// (a path or file:// URL, read with javax.imageio): labels are the dominant colours; regions are the connected
// areas that differ from the background colour, and objects, landmarks, faces and text blocks are made from
// them. An image that can't be read gives the SDT's error (code "3", status INVALID_ARGUMENT, and a message).
package com.genexus.android.mlkit;

import com.quarovo.quarovo.zprovider.mlk.core.definition.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class MLKitOffline
{
	/** Language code, its stopwords, then letters that hint at it. */
	private static final String[][] LATIN = {
		{"en", "the and is are of to in it you that this with for was have not what", ""},
		{"es", "el la los las de que y es en un una por con para no se del al", "ñáéíóú"},
		{"pt", "o a os as de que e é em um uma por com para não se do da você", "ãõçâêô"},
		{"fr", "le la les de des et est en un une que pour avec pas je vous du", "àâçèêëîôœù"},
		{"de", "der die das und ist nicht ein eine mit für ich sie zu den von", "äöüß"},
		{"it", "il lo la gli le di che e è un una per con non sono del", "àèìòù"}};
	/** One row per word, in the languages of LATIN, in that order. */
	private static final String[] WORDS = {"hello|hola|olá|bonjour|hallo|ciao", "world|mundo|mundo|monde|welt|mondo",
		"good|bueno|bom|bon|gut|buono", "morning|mañana|manhã|matin|morgen|mattina", "thanks|gracias|obrigado|merci|danke|grazie",
		"yes|sí|sim|oui|ja|sì", "cat|gato|gato|chat|katze|gatto", "dog|perro|cão|chien|hund|cane", "house|casa|casa|maison|haus|casa",
		"water|agua|água|eau|wasser|acqua", "friend|amigo|amigo|ami|freund|amico", "day|día|dia|jour|tag|giorno",
		"night|noche|noite|nuit|nacht|notte", "book|libro|livro|livre|buch|libro", "love|amor|amor|amour|liebe|amore",
		"the|el|o|le|der|il", "is|es|é|est|ist|è", "and|y|e|et|und|e", "my|mi|meu|mon|mein|mio"};
	private static final String[][] SCRIPTS = {{"HIRAGANA", "ja"}, {"KATAKANA", "ja"}, {"HANGUL", "ko"}, {"HAN", "zh"},
		{"CYRILLIC", "ru"}, {"GREEK", "el"}, {"ARABIC", "ar"}, {"HEBREW", "he"}, {"THAI", "th"}, {"DEVANAGARI", "hi"}};

	public static SdtIdentifyLanguage identifyLanguage(String text, String defaultLanguageCode, String model)
	{
		SdtIdentifyLanguage sdt = new SdtIdentifyLanguage();
		// Only the six codes of LATIN, the codes of SCRIPTS or "und" can come back, and the
		// defaultLanguageCode and model arguments play no part. ML Kit's language identifier is a
		// trained model that covers many more languages.
		sdt.setgxTv_SdtIdentifyLanguage_Result(language(text));
		return sdt;
	}

	/** The text word by word through WORDS (other words kept), marked with the target code; an empty source is identified first. */
	public static SdtTranslateText translateText(String text, String sourceLanguageCode, String sourceModel, String targetLanguageCode, String targetModel)
	{
		// A given or identified code outside LATIN, such as "und" or "ja", makes column give -1.
		// Every word is then kept, and only the "[code] " mark is added. ML Kit instead translates
		// such pairs with a downloaded model. Both model arguments are ignored here.
		int from = column(sourceLanguageCode.isEmpty() ? language(text) : sourceLanguageCode), to = column(targetLanguageCode);
		StringBuilder out = new StringBuilder("[" + targetLanguageCode.toLowerCase() + "] ");
		Matcher m = Pattern.compile("\\p{L}+").matcher(text);
		while (m.find())
		{
			String word = m.group(), lower = word.toLowerCase(), translated = word;
			for (String row : WORDS)
				if (from >= 0 && to >= 0 && row.split("\\|")[from].equals(lower))
				{
					translated = row.split("\\|")[to];
					translated = Character.isUpperCase(word.charAt(0)) ? Character.toUpperCase(translated.charAt(0)) + translated.substring(1) : translated;
					break;
				}
			m.appendReplacement(out, Matcher.quoteReplacement(translated));
		}
		SdtTranslateText sdt = new SdtTranslateText();
		sdt.setgxTv_SdtTranslateText_Result(m.appendTail(out).toString());
		return sdt;
	}

	private static int column(String code)
	{
		for (int i = 0; i < LATIN.length; i++) if (LATIN[i][0].equalsIgnoreCase(code)) return i;
		return -1;
	}

	/** The most used script decides; Latin text goes by stopwords, WORDS and accented letters. "und" when nothing tells. */
	private static String language(String text)
	{
		Map<String, Integer> scripts = new TreeMap<>();
		text.codePoints().filter(Character::isLetter).forEach(c -> scripts.merge(Character.UnicodeScript.of(c).name(), 1, Integer::sum));
		String main = scripts.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("");
		for (String[] s : SCRIPTS)
			if (scripts.containsKey(s[0]) && !main.equals("LATIN") && (main.equals(s[0]) || s[1].equals("ja")))
				return s[1];
		String words = " " + text.toLowerCase().replaceAll("[^\\p{L}]+", " ") + " ";
		String best = "und";
		int bestScore = 0;
		for (int i = 0; i < LATIN.length; i++)
		{
			String[] l = LATIN[i];
			int score = 0;
			for (String row : WORDS) score += 2 * (words.split(" " + row.split("\\|")[i] + " ", -1).length - 1);
			for (String w : l[1].split(" ")) score += 2 * (words.split(" " + w + " ", -1).length - 1);
			for (char c : l[2].toCharArray()) score += words.split(String.valueOf(c), -1).length - 1;
			if (score > bestScore) { bestScore = score; best = l[0]; }
		}
		return best;
	}

	// ---- images ----

	/** A connected area that differs from the background: its box, pixels, colour sums and centre sums (sampled units scaled to pixels). */
	private static final class Region
	{
		int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right, bottom, count;
		long r, g, b, sx, sy;
		int rgb() { return (int) (r / count) << 16 | (int) (g / count) << 8 | (int) (b / count); }
		int width() { return right - left; }
		int height() { return bottom - top; }
	}

	/** The image's pixels, background colour and regions (largest first), or the reason it can't be read. */
	private static final class Scan
	{
		BufferedImage img;
		int background;
		List<Region> regions = new ArrayList<>();
		String error;
	}

	private static Scan scan(String image)
	{
		Scan s = new Scan();
		try
		{
			s.img = ImageIO.read(image.startsWith("file:") ? new File(URI.create(image)) : new File(image));
		}
		catch (Exception e)
		{
			s.img = null;
		}
		if (s.img == null)
		{
			s.error = "Image '" + image.substring(image.lastIndexOf('/') + 1) + "' can't be read";
			return s;
		}
		int w = s.img.getWidth(), h = s.img.getHeight(), step = Math.max(1, Math.max(w, h) / 512), gw = (w + step - 1) / step, gh = (h + step - 1) / step;
		// Background: the most common colour (4 bits a channel) on the border, averaged.
		Map<Integer, long[]> border = new TreeMap<>();
		for (int x = 0; x < w; x++) for (int y = 0; y < h; y += (x == 0 || x == w - 1) ? 1 : Math.max(1, h - 1))
		{
			int p = s.img.getRGB(x, y);
			long[] acc = border.computeIfAbsent(p >> 4 & 0xF0F0F, k -> new long[4]);
			acc[0]++; acc[1] += p >> 16 & 255; acc[2] += p >> 8 & 255; acc[3] += p & 255;
		}
		long[] bg = border.values().stream().max((a, b) -> Long.compare(a[0], b[0])).get();
		s.background = (int) (bg[1] / bg[0]) << 16 | (int) (bg[2] / bg[0]) << 8 | (int) (bg[3] / bg[0]);
		int[] label = new int[gw * gh];
		int[] queue = new int[gw * gh];
		for (int start = 0; start < label.length; start++)
		{
			if (label[start] != 0 || distance(pixel(s, start, gw, step), s.background) <= 96) continue;
			Region r = new Region();
			int head = 0, tail = 0;
			queue[tail++] = start;
			label[start] = 1;
			while (head < tail)
			{
				int c = queue[head++], x = c % gw, y = c / gw, p = pixel(s, c, gw, step);
				r.count++; r.r += p >> 16 & 255; r.g += p >> 8 & 255; r.b += p & 255; r.sx += x * step; r.sy += y * step;
				r.left = Math.min(r.left, x * step); r.top = Math.min(r.top, y * step);
				r.right = Math.max(r.right, Math.min(w, (x + 1) * step)); r.bottom = Math.max(r.bottom, Math.min(h, (y + 1) * step));
				for (int n : new int[] {x > 0 ? c - 1 : -1, x < gw - 1 ? c + 1 : -1, y > 0 ? c - gw : -1, y < gh - 1 ? c + gw : -1})
					if (n >= 0 && label[n] == 0 && distance(pixel(s, n, gw, step), s.background) > 96)
					{
						label[n] = 1;
						queue[tail++] = n;
					}
			}
			if (r.count >= 4) s.regions.add(r);
		}
		s.regions.sort((a, b) -> b.count - a.count);
		return s;
	}

	private static int pixel(Scan s, int cell, int gw, int step)
	{
		return s.img.getRGB(cell % gw * step, cell / gw * step) & 0xFFFFFF;
	}

	private static int distance(int p, int q)
	{
		return Math.abs((p >> 16 & 255) - (q >> 16 & 255)) + Math.abs((p >> 8 & 255) - (q >> 8 & 255)) + Math.abs((p & 255) - (q & 255));
	}

	/** How far the region's colour is from the background, 0 to 1. */
	private static BigDecimal contrast(Scan s, Region r)
	{
		return dec(distance(r.rgb(), s.background) / 765.0);
	}

	private static BigDecimal dec(double value)
	{
		return BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP);
	}

	private static String colourName(int p)
	{
		float[] hsv = java.awt.Color.RGBtoHSB(p >> 16 & 255, p >> 8 & 255, p & 255, null);
		float hue = hsv[0] * 360;
		if (hsv[2] < 0.2) return "Black";
		if (hsv[1] < 0.2) return hsv[2] > 0.8 ? "White" : "Gray";
		if (hue < 15 || hue >= 340) return "Red";
		if (hue < 45) return hsv[2] < 0.6 ? "Brown" : "Orange";
		if (hue < 70) return "Yellow";
		if (hue < 160) return "Green";
		if (hue < 200) return "Cyan";
		if (hue < 260) return "Blue";
		return hue < 300 ? "Purple" : "Pink";
	}

	/** The colours that cover at least 5% of the image, with their share as confidence. */
	public static SdtLabelImages labelImages(String image, String defaultLanguageCode, String model)
	{
		SdtLabelImages sdt = new SdtLabelImages();
		Scan s = scan(image);
		if (s.error != null)
		{
			sdt.getgxTv_SdtLabelImages_Error().setgxTv_SdtLabelImages_error_Code("3");
			sdt.getgxTv_SdtLabelImages_Error().setgxTv_SdtLabelImages_error_Status("INVALID_ARGUMENT");
			sdt.getgxTv_SdtLabelImages_Error().setgxTv_SdtLabelImages_error_Message(s.error);
			return sdt;
		}
		Map<String, Integer> colours = new TreeMap<>();
		int w = s.img.getWidth(), h = s.img.getHeight(), step = Math.max(1, Math.max(w, h) / 256), total = 0;
		for (int y = 0; y < h; y += step) for (int x = 0; x < w; x += step, total++) colours.merge(colourName(s.img.getRGB(x, y)), 1, Integer::sum);
		for (Map.Entry<String, Integer> c : colours.entrySet())
			if (c.getValue() * 20 >= total)
			{
				SdtLabelImages_resultItem item = new SdtLabelImages_resultItem();
				item.setgxTv_SdtLabelImages_resultItem_Text(c.getKey());
				item.setgxTv_SdtLabelImages_resultItem_Confidence(dec((double) c.getValue() / total));
				item.setgxTv_SdtLabelImages_resultItem_Entityid("colour/" + c.getKey().toLowerCase());
				sdt.getgxTv_SdtLabelImages_Result().add(item);
			}
		return sdt;
	}

	/** Up to 5 regions as landmarks named by colour and shape, located by mapping the region's centre onto the globe. */
	public static SdtRecognizeLandmarks recognizeLandmarks(String image, String defaultLanguageCode, String model)
	{
		SdtRecognizeLandmarks sdt = new SdtRecognizeLandmarks();
		Scan s = scan(image);
		if (s.error != null)
		{
			sdt.getgxTv_SdtRecognizeLandmarks_Error().setgxTv_SdtRecognizeLandmarks_error_Code("3");
			sdt.getgxTv_SdtRecognizeLandmarks_Error().setgxTv_SdtRecognizeLandmarks_error_Status("INVALID_ARGUMENT");
			sdt.getgxTv_SdtRecognizeLandmarks_Error().setgxTv_SdtRecognizeLandmarks_error_Message(s.error);
			return sdt;
		}
		for (Region r : s.regions.subList(0, Math.min(5, s.regions.size())))
		{
			SdtRecognizeLandmarks_resultItem item = new SdtRecognizeLandmarks_resultItem();
			String shape = r.height() > 1.5 * r.width() ? " tower" : r.width() > 1.5 * r.height() ? " bridge" : " monument";
			item.setgxTv_SdtRecognizeLandmarks_resultItem_Landmark(colourName(r.rgb()) + shape);
			item.setgxTv_SdtRecognizeLandmarks_resultItem_Confidence(contrast(s, r));
			SdtRecognizeLandmarks_resultItem_boundingBox box = item.getgxTv_SdtRecognizeLandmarks_resultItem_Boundingbox();
			box.setgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Top(BigDecimal.valueOf(r.top));
			box.setgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Left(BigDecimal.valueOf(r.left));
			box.setgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Bottom(BigDecimal.valueOf(r.bottom));
			box.setgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Right(BigDecimal.valueOf(r.right));
			SdtRecognizeLandmarks_resultItem_locationsItem location = new SdtRecognizeLandmarks_resultItem_locationsItem();
			location.setgxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Latitude(dec(90 - 180.0 * r.sy / r.count / s.img.getHeight()));
			location.setgxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Longitude(dec(360.0 * r.sx / r.count / s.img.getWidth() - 180));
			item.getgxTv_SdtRecognizeLandmarks_resultItem_Locations().add(location);
			sdt.getgxTv_SdtRecognizeLandmarks_Result().add(item);
		}
		return sdt;
	}

	/** Up to 10 regions as objects whose category is their colour. */
	public static SdtDetectObjects detectObjects(String image, String defaultLanguageCode, String model)
	{
		SdtDetectObjects sdt = new SdtDetectObjects();
		Scan s = scan(image);
		if (s.error != null)
		{
			sdt.getgxTv_SdtDetectObjects_Error().setgxTv_SdtDetectObjects_error_Code("3");
			sdt.getgxTv_SdtDetectObjects_Error().setgxTv_SdtDetectObjects_error_Status((short) 3);
			sdt.getgxTv_SdtDetectObjects_Error().setgxTv_SdtDetectObjects_error_Message(s.error);
			return sdt;
		}
		for (Region r : s.regions.subList(0, Math.min(10, s.regions.size())))
		{
			SdtDetectObjects_resultItem item = new SdtDetectObjects_resultItem();
			// The track id is only the item's position in this result, counting from 1. In ML
			// Kit's stream mode, it is an id kept for the same object across frames.
			item.setgxTv_SdtDetectObjects_resultItem_Trackid((short) (sdt.getgxTv_SdtDetectObjects_Result().size() + 1));
			// The category is the colour name that colourName gives for the region's mean colour,
			// not one of the categories of ML Kit's object classifier.
			item.setgxTv_SdtDetectObjects_resultItem_Category(colourName(r.rgb()));
			item.setgxTv_SdtDetectObjects_resultItem_Confidence(contrast(s, r));
			SdtDetectObjects_resultItem_boundingBox box = item.getgxTv_SdtDetectObjects_resultItem_Boundingbox();
			box.setgxTv_SdtDetectObjects_resultItem_boundingBox_Top((short) Math.min(Short.MAX_VALUE, r.top));
			box.setgxTv_SdtDetectObjects_resultItem_boundingBox_Left((short) Math.min(Short.MAX_VALUE, r.left));
			box.setgxTv_SdtDetectObjects_resultItem_boundingBox_Bottom((short) Math.min(Short.MAX_VALUE, r.bottom));
			box.setgxTv_SdtDetectObjects_resultItem_boundingBox_Right((short) Math.min(Short.MAX_VALUE, r.right));
			sdt.getgxTv_SdtDetectObjects_Result().add(item);
		}
		return sdt;
	}

	/**
	 * Regions of roughly square shape covering at least 1% of the image are faces. Inside one, pixels much darker
	 * than the region's mean are features: those in the upper left and right thirds are the eyes (their share gives
	 * the eye-open probability), those in the lower middle the mouth (smiling); the features' offset from the
	 * centre gives the yaw (Y) and the eyes' slope the roll (Z). The FACE contour is the box's inscribed ellipse.
	 */
	public static SdtDetectFaces detectFaces(String image, String defaultLanguageCode, String model)
	{
		SdtDetectFaces sdt = new SdtDetectFaces();
		Scan s = scan(image);
		if (s.error != null)
		{
			sdt.getgxTv_SdtDetectFaces_Error().setgxTv_SdtDetectFaces_error_Code("3");
			sdt.getgxTv_SdtDetectFaces_Error().setgxTv_SdtDetectFaces_error_Status("INVALID_ARGUMENT");
			sdt.getgxTv_SdtDetectFaces_Error().setgxTv_SdtDetectFaces_error_Message(s.error);
			return sdt;
		}
		for (Region r : s.regions)
		{
			double aspect = (double) r.width() / r.height();
			if (aspect < 0.6 || aspect > 1.67 || (long) r.width() * r.height() * 100 < (long) s.img.getWidth() * s.img.getHeight()) continue;
			// areas: left eye, right eye, mouth; each {dark count, pixel count, x sum, y sum}
			long[][] area = new long[3][4];
			long fx = 0, features = 0;
			int luma = luma(r.rgb());
			for (int y = r.top; y < r.bottom; y++) for (int x = r.left; x < r.right; x++)
			{
				int row = 3 * (y - r.top) / r.height(), col = 3 * (x - r.left) / r.width();
				int a = row == 0 && col != 1 ? col / 2 : row == 2 && col == 1 ? 2 : -1;
				boolean dark = luma(s.img.getRGB(x, y)) < luma * 0.6;
				if (dark) { features++; fx += x; }
				if (a < 0) continue;
				area[a][1]++;
				if (dark) { area[a][0]++; area[a][2] += x; area[a][3] += y; }
			}
			SdtDetectFaces_resultItem item = new SdtDetectFaces_resultItem();
			item.setgxTv_SdtDetectFaces_resultItem_Trackingid((short) (sdt.getgxTv_SdtDetectFaces_Result().size() + 1));
			SdtDetectFaces_resultItem_boundingBox box = item.getgxTv_SdtDetectFaces_resultItem_Boundingbox();
			box.setgxTv_SdtDetectFaces_resultItem_boundingBox_Top(BigDecimal.valueOf(r.top));
			box.setgxTv_SdtDetectFaces_resultItem_boundingBox_Left(BigDecimal.valueOf(r.left));
			box.setgxTv_SdtDetectFaces_resultItem_boundingBox_Bottom(BigDecimal.valueOf(r.bottom));
			box.setgxTv_SdtDetectFaces_resultItem_boundingBox_Right(BigDecimal.valueOf(r.right));
			item.setgxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability(dec(Math.min(1, 5.0 * area[0][0] / Math.max(1, area[0][1]))));
			item.setgxTv_SdtDetectFaces_resultItem_Righteyeopenprobability(dec(Math.min(1, 5.0 * area[1][0] / Math.max(1, area[1][1]))));
			item.setgxTv_SdtDetectFaces_resultItem_Smilingprobability(dec(Math.min(1, 5.0 * area[2][0] / Math.max(1, area[2][1]))));
			double cx = (r.left + r.right) / 2.0, cy = (r.top + r.bottom) / 2.0;
			item.setgxTv_SdtDetectFaces_resultItem_Headeulerangley(dec(features == 0 ? 0 : 90 * ((double) fx / features - cx) / r.width()));
			String[] names = {"LEFT_EYE", "RIGHT_EYE", "MOUTH_BOTTOM"};
			double[][] at = {{r.left + r.width() / 6.0, r.top + r.height() / 6.0}, {r.right - r.width() / 6.0, r.top + r.height() / 6.0}, {cx, r.bottom - r.height() / 6.0}};
			for (int a = 0; a < 3; a++)
			{
				if (area[a][0] > 0) at[a] = new double[] {(double) area[a][2] / area[a][0], (double) area[a][3] / area[a][0]};
				SdtDetectFaces_resultItem_landmarksItem landmark = new SdtDetectFaces_resultItem_landmarksItem();
				landmark.setgxTv_SdtDetectFaces_resultItem_landmarksItem_Type(names[a]);
				landmark.getgxTv_SdtDetectFaces_resultItem_landmarksItem_Position().setgxTv_SdtDetectFaces_resultItem_landmarksItem_position_X(dec(at[a][0]));
				landmark.getgxTv_SdtDetectFaces_resultItem_landmarksItem_Position().setgxTv_SdtDetectFaces_resultItem_landmarksItem_position_Y(dec(at[a][1]));
				landmark.getgxTv_SdtDetectFaces_resultItem_landmarksItem_Position().setgxTv_SdtDetectFaces_resultItem_landmarksItem_position_Z(BigDecimal.ZERO);
				item.getgxTv_SdtDetectFaces_resultItem_Landmarks().add(landmark);
			}
			item.setgxTv_SdtDetectFaces_resultItem_Headeuleranglez(dec(Math.toDegrees(Math.atan2(at[1][1] - at[0][1], at[1][0] - at[0][0]))));
			SdtDetectFaces_resultItem_contoursItem contour = new SdtDetectFaces_resultItem_contoursItem();
			contour.setgxTv_SdtDetectFaces_resultItem_contoursItem_Type("FACE");
			for (int i = 0; i < 8; i++)
			{
				SdtDetectFaces_resultItem_contoursItem_pointsItem point = new SdtDetectFaces_resultItem_contoursItem_pointsItem();
				point.setgxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_X(dec(cx + r.width() / 2.0 * Math.sin(i * Math.PI / 4)));
				point.setgxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Y(dec(cy - r.height() / 2.0 * Math.cos(i * Math.PI / 4)));
				point.setgxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Z(BigDecimal.ZERO);
				contour.getgxTv_SdtDetectFaces_resultItem_contoursItem_Points().add(point);
			}
			item.getgxTv_SdtDetectFaces_resultItem_Contours().add(contour);
			sdt.getgxTv_SdtDetectFaces_Result().add(item);
		}
		return sdt;
	}

	private static int luma(int p)
	{
		return (299 * (p >> 16 & 255) + 587 * (p >> 8 & 255) + 114 * (p & 255)) / 1000;
	}

	/**
	 * Regions are glyphs, grouped into lines by vertical overlap; each line is a block. The text can't be read here,
	 * so each glyph (regions overlapping across x merged) is written as "#", words split where the gap exceeds
	 * half the line height. The language is the given default code; confidence is the line's contrast.
	 */
	public static SdtRecognizeText recognizeText(String image, String defaultLanguageCode, String model)
	{
		SdtRecognizeText sdt = new SdtRecognizeText();
		Scan s = scan(image);
		if (s.error != null)
		{
			sdt.getgxTv_SdtRecognizeText_Error().setgxTv_SdtRecognizeText_error_Code("3");
			sdt.getgxTv_SdtRecognizeText_Error().setgxTv_SdtRecognizeText_error_Status("INVALID_ARGUMENT");
			sdt.getgxTv_SdtRecognizeText_Error().setgxTv_SdtRecognizeText_error_Message(s.error);
			return sdt;
		}
		List<List<Region>> lines = new ArrayList<>();
		List<Region> glyphs = new ArrayList<>(s.regions.subList(0, Math.min(500, s.regions.size())));
		glyphs.sort((a, b) -> a.top - b.top);
		for (Region g : glyphs)
		{
			List<Region> line = lines.isEmpty() ? null : lines.get(lines.size() - 1);
			int lineBottom = line == null ? 0 : line.stream().mapToInt(x -> x.bottom).max().getAsInt();
			if (line == null || lineBottom - g.top < g.height() / 2) lines.add(line = new ArrayList<>());
			line.add(g);
		}
		for (List<Region> line : lines)
		{
			line.sort((a, b) -> a.left - b.left);
			Region all = new Region();
			StringBuilder text = new StringBuilder();
			double contrast = 0;
			int glyphRight = -1;
			for (Region g : line)
			{
				all.top = Math.min(all.top, g.top); all.bottom = Math.max(all.bottom, g.bottom);
				all.left = Math.min(all.left, g.left); all.right = Math.max(all.right, g.right);
				contrast += contrast(s, g).doubleValue() / line.size();
			}
			for (Region g : line)
			{
				if (g.left < glyphRight) { glyphRight = Math.max(glyphRight, g.right); continue; }
				text.append(glyphRight >= 0 && g.left - glyphRight > all.height() / 2 ? " #" : "#");
				glyphRight = g.right;
			}
			SdtRecognizeText_result_blocksItem block = new SdtRecognizeText_result_blocksItem();
			block.setgxTv_SdtRecognizeText_result_blocksItem_Text(text.toString());
			block.setgxTv_SdtRecognizeText_result_blocksItem_Confidence(dec(contrast));
			SdtRecognizeText_result_blocksItem_boundingBox box = block.getgxTv_SdtRecognizeText_result_blocksItem_Boundingbox();
			box.setgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top(BigDecimal.valueOf(all.top));
			box.setgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left(BigDecimal.valueOf(all.left));
			box.setgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Bottom(BigDecimal.valueOf(all.bottom));
			box.setgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Right(BigDecimal.valueOf(all.right));
			block.getgxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages().add(defaultLanguageCode);
			sdt.getgxTv_SdtRecognizeText_Result().getgxTv_SdtRecognizeText_result_Blocks().add(block);
		}
		return sdt;
	}
}
