/*
 * Checked failure type for page-queue operations; it carries a message and, optionally, the
 * failure underneath it, so callers must catch or declare it.
 */
package com.zenvatra.etdp.queue;

/**
 * Checked exception thrown when an operation on a PageQueue fails.
 * 
 *
 */
public class QueueException extends Exception {

	/**
	 * Creates a QueueException with the given message.
	 * @param message
	 */
	public QueueException(String message) {
		super(message);
	}

	/**
	 * Creates a QueueException with the given message and the failure that caused it.
	 * @param message
	 * @param cause
	 */
	public QueueException(String message, Throwable cause) {
		// Keeping the cause lets getCause and the stack trace show the original I/O or
		// deserialization failure behind the queue error.
		super(message, cause);
	}
}
