// Stands in for the app server's text procedures (translate, detect language, sentiment, key phrases, entities) and the app's UpdateUserDevice: part of AppServer.
package host;

final class TextCloud
{
	static void register()
	{
	}
}
