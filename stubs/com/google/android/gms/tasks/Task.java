// Stands in for the barcode library's task: here detection finishes before the task is handed out, so a listener
// runs as soon as it is added.
package com.google.android.gms.tasks;

public final class Task<T>
{
	public interface OnSuccessListener<T> { void onSuccess(T result); }
	public interface OnFailureListener { void onFailure(Exception e); }

	private final T result;
	private final Exception exception;

	private Task(T result, Exception exception)
	{
		this.result = result;
		this.exception = exception;
	}

	public static <T> Task<T> forResult(T result) { return new Task<>(result, null); }

	public static <T> Task<T> forException(Exception e) { return new Task<>(null, e); }

	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener)
	{
		if (exception == null)
			listener.onSuccess(result);
		return this;
	}

	public Task<T> addOnFailureListener(OnFailureListener listener)
	{
		if (exception != null)
			listener.onFailure(exception);
		return this;
	}
}
