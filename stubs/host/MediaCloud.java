// Stands in for the app server's blob upload and the audio, image and video procedures: part of AppServer.
package host;

final class MediaCloud
{
	static void register()
	{
	}
}
