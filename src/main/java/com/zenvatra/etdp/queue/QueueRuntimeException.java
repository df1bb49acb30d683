/*
 * Unchecked queue failure that always wraps an underlying cause, since its only constructor
 * requires one; the tests expect FileLexComparator to throw it for non-File arguments.
 */
package com.zenvatra.etdp.queue;

/**
 * Unchecked exception thrown when a queue operation fails where a checked
 * QueueException cannot be declared, e.g. in FileLexComparator.compare.
 * 
 *
 */
public class QueueRuntimeException extends RuntimeException {

	/**
	 * Creates a QueueRuntimeException with the given message and the failure that caused it.
	 * @param message
	 * @param cause
	 */
	public QueueRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
