// Stands in for the app's host (its screens and runtime, which are not part of the project): runs a procedure
// by its name with key=value inputs through execute(IPropertiesObject) and prints every resulting property.
package host;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

public final class Runner
{
	/**
	 * Runs the named procedure: "quarovo.text.translate" is com.quarovo.quarovo.text.translate, a name
	 * without a dot is one of the app's own (com.quadeza). A JSON object value becomes an entity, a JSON
	 * array an entity list; any other value is passed as text.
	 */
	public static IPropertiesObject run(String name, String... inputs) throws Exception
	{
		String className = name.contains(".") ? "com.quarovo." + name : "com.quadeza." + name;
		IGxProcedure procedure = (IGxProcedure) Class.forName(className).getConstructor(int.class).newInstance(-1);
		IPropertiesObject props = AndroidContext.ApplicationContext.createPropertyObject();
		for (String input : inputs)
		{
			int eq = input.indexOf('=');
			String value = input.substring(eq + 1).trim();
			props.setProperty(input.substring(0, eq), value.startsWith("{") || value.startsWith("[") ? toEntity(JsonParser.parseString(value)) : value);
		}
		procedure.execute(props);
		return props;
	}

	private static Object toEntity(JsonElement json)
	{
		if (json.isJsonArray())
		{
			IEntityList<IEntity> list = AndroidContext.ApplicationContext.createEntityList();
			for (JsonElement item : json.getAsJsonArray())
				list.add((IEntity) toEntity(item));
			return list;
		}
		if (!json.isJsonObject())
			return json.getAsString();
		IEntity entity = AndroidContext.ApplicationContext.createEntity("", "", null);
		for (Map.Entry<String, JsonElement> member : json.getAsJsonObject().entrySet())
			entity.setProperty(member.getKey(), toEntity(member.getValue()));
		return entity;
	}

	public static void main(String[] args) throws Exception
	{
		String[] inputs = java.util.Arrays.copyOfRange(args, 1, args.length);
		for (Map.Entry<?, ?> output : ((Map<?, ?>) run(args[0], inputs)).entrySet())
			System.out.println(output.getKey() + "=" + (output.getValue() instanceof String ? output.getValue() : new Gson().toJson(output.getValue())));
	}
}
