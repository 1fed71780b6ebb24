// Stands in for the app server's custom model procedures (train, deploy, check, evaluate, predict, delete): part of AppServer.
package host;

final class CustomCloud
{
	static void register()
	{
	}
}
