// Stands in for the app runtime: calls an external object's API class by name through reflection.
package com.artech.base.helpers;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;

public final class ReflectionAPIHelper
{
	/** Runs the public static method of that name and argument count (null args = none); returns its result, boxed. */
	public static Object executeAPIMethodStatic(String eoName, String className, String method, Object[] args)
	{
		return invoke(className, method, args, true);
	}

	/** Same, for an instance method of a new instance made with the public no-arg constructor. */
	public static Object executeAPIMethod(String eoName, String className, String method, Object[] args)
	{
		return invoke(className, method, args, false);
	}

	private static Object invoke(String className, String name, Object[] args, boolean isStatic)
	{
		Object[] given = args == null ? new Object[0] : args;
		try
		{
			Class<?> type = Class.forName(className);
			for (Method m : type.getMethods())
			{
				if (!m.getName().equals(name) || m.getParameterCount() != given.length || Modifier.isStatic(m.getModifiers()) != isStatic)
					continue;
				Object[] converted = convert(m.getParameterTypes(), given);
				if (converted != null)
					return m.invoke(isStatic ? null : type.getConstructor().newInstance(), converted);
			}
			throw new NoSuchMethodException(className + "." + name + " taking " + given.length + " argument(s) of the given types");
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** The arguments as the parameter types take them (a boxed number converted to another number type), or null if they don't fit. */
	private static Object[] convert(Class<?>[] types, Object[] args)
	{
		Object[] result = new Object[args.length];
		for (int i = 0; i < args.length; i++)
		{
			Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
			Object arg = args[i];
			if (arg == null)
			{
				if (types[i].isPrimitive())
					return null;
			}
			else if (!type.isInstance(arg) && (arg = toNumber(arg, type)) == null)
				return null;
			result[i] = arg;
		}
		return result;
	}

	private static Object toNumber(Object arg, Class<?> type)
	{
		if (!(arg instanceof Number))
			return null;
		Number n = (Number) arg;
		if (type == Byte.class) return n.byteValue();
		if (type == Short.class) return n.shortValue();
		if (type == Integer.class) return n.intValue();
		if (type == Long.class) return n.longValue();
		if (type == Float.class) return n.floatValue();
		if (type == Double.class) return n.doubleValue();
		if (type == BigDecimal.class) return new BigDecimal(n.toString());
		return null;
	}
}
