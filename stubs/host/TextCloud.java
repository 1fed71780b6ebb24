// Stands in for the app server's text procedures (translate, detect language, sentiment, key phrases, entities) and the app's UpdateUserDevice: part of AppServer.
// The answers are a plain stand-in for cloud AI: a tiny word list per language, stopword counts, word lists.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextCloud
{
	/** Each UpdateUserDevice request received, as "METHOD path". */
	public static final List<String> deviceUpdates = new CopyOnWriteArrayList<>();

	/** The same words, position by position, in each language. */
	private static final Map<String, List<String>> WORDS = Map.of(
		"en", List.of("hello", "world", "good", "morning", "thank", "you", "cat", "dog", "house", "water", "the", "is"),
		"es", List.of("hola", "mundo", "bueno", "mañana", "gracias", "tú", "gato", "perro", "casa", "agua", "el", "es"),
		"fr", List.of("bonjour", "monde", "bon", "matin", "merci", "vous", "chat", "chien", "maison", "eau", "le", "est"),
		"de", List.of("hallo", "welt", "gut", "morgen", "danke", "du", "katze", "hund", "haus", "wasser", "der", "ist"));
	private static final Map<String, List<String>> STOPWORDS = Map.of(
		"en", List.of("the", "a", "an", "and", "is", "are", "of", "to", "in", "it", "i", "my", "this", "was", "for", "on", "with"),
		"es", List.of("el", "la", "los", "las", "de", "que", "y", "en", "es", "un", "una", "por", "con"),
		"fr", List.of("le", "la", "les", "de", "et", "est", "un", "une", "des", "je", "pour", "avec"),
		"de", List.of("der", "die", "das", "und", "ist", "nicht", "ein", "eine", "zu", "ich", "mit", "für"));
	private static final List<String> POSITIVE = List.of("good", "great", "excellent", "love", "happy", "nice", "wonderful", "best", "like", "fantastic", "bueno", "bon", "gut");
	private static final List<String> NEGATIVE = List.of("bad", "terrible", "awful", "hate", "sad", "poor", "worst", "horrible", "angry", "boring", "malo", "mauvais", "schlecht");

	static void register()
	{
		text("Translate", (in, words) -> {
			String target = str(in, "targetLanguage").toLowerCase(Locale.ROOT);
			if (target.isEmpty())
				return AppServer.error("GXAI4004", "Target language is empty");
			List<String> from = WORDS.getOrDefault(str(in, "sourceLanguage").toLowerCase(Locale.ROOT), WORDS.get("en"));
			List<String> to = WORDS.get(target);
			StringBuilder out = new StringBuilder();
			for (String word : words)
			{
				int i = from.indexOf(word);
				out.append(out.length() > 0 ? " " : "").append(i >= 0 && to != null ? to.get(i) : "[" + word + "]");
			}
			return result("TranslatedText", out.toString());
		});
		text("DetectLanguage", (in, words) -> {
			String best = "und";
			long bestHits = 0;
			for (String language : WORDS.keySet())
			{
				long hits = words.stream().filter(w -> STOPWORDS.get(language).contains(w) || WORDS.get(language).contains(w)).count();
				if (hits > bestHits)
				{
					best = language;
					bestHits = hits;
				}
			}
			JsonObject label = new JsonObject();
			label.addProperty("label", best);
			label.addProperty("confidence", Math.round(1000.0 * bestHits / words.size()) / 1000.0);
			JsonObject out = new JsonObject();
			out.add("OutputLabel", label);
			return out;
		});
		text("SentimentAnalysis", (in, words) -> {
			long pos = words.stream().filter(POSITIVE::contains).count(), neg = words.stream().filter(NEGATIVE::contains).count();
			return result("Score", pos + neg == 0 ? 0.5 : Math.round(1000.0 * pos / (pos + neg)) / 1000.0);
		});
		text("KeyPhrases", (in, words) -> {
			Map<String, Integer> counts = new LinkedHashMap<>();
			for (String word : words)
				if (STOPWORDS.values().stream().noneMatch(s -> s.contains(word)))
					counts.merge(word, 1, Integer::sum);
			List<String> phrases = new ArrayList<>(counts.keySet());
			phrases.sort((a, b) -> counts.get(b) - counts.get(a));
			return labels(phrases.subList(0, Math.min(3, phrases.size())));
		});
		text("ExtractEntities", (in, words) -> {
			LinkedHashSet<String> entities = new LinkedHashSet<>();
			Matcher m = Pattern.compile("\\p{Lu}[\\p{L}'-]*(?:\\s+\\p{Lu}[\\p{L}'-]*)*").matcher(str(in, "text"));
			while (m.find())
			{
				String run = m.group();
				String first = run.split("\\s+")[0].toLowerCase(Locale.ROOT);
				if (STOPWORDS.values().stream().anyMatch(s -> s.contains(first)))
					run = run.substring(first.length()).trim();
				if (!run.isEmpty())
					entities.add(run);
			}
			return labels(new ArrayList<>(entities));
		});
		AppServer.routes.put("UpdateUserDevice", (exchange, body) -> {
			deviceUpdates.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
			AppServer.reply(exchange, 200, "{\"Updated\":" + deviceUpdates.size() + "}");
		});
	}

	/** Registers a text procedure; a request without text gets GXAI4001 back. */
	private static void text(String op, BiFunction<JsonObject, List<String>, JsonObject> procedure)
	{
		AppServer.procedure("QuaroVo/Text/Inference/Cloud/" + op, in -> {
			List<String> words = Arrays.stream(str(in, "text").toLowerCase(Locale.ROOT).split("[^\\p{L}']+")).filter(w -> !w.isEmpty()).toList();
			return words.isEmpty() ? AppServer.error("GXAI4001", "Text is empty") : procedure.apply(in, words);
		});
	}

	private static String str(JsonObject in, String key)
	{
		return in.has(key) && in.get(key).isJsonPrimitive() ? in.get(key).getAsString() : "";
	}

	private static JsonObject result(String key, Object value)
	{
		JsonObject out = new JsonObject();
		out.add(key, new com.google.gson.Gson().toJsonTree(value));
		return out;
	}

	private static JsonObject labels(List<String> values)
	{
		JsonArray array = new JsonArray();
		values.forEach(array::add);
		JsonObject out = new JsonObject();
		out.add("Labels", array);
		return out;
	}
}
