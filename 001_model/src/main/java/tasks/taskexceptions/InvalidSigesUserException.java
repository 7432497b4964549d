package tasks.taskexceptions;

import controller.exceptions.TaskException;

import tasks.DIFRequest;

/** O utilizador do pedido não corresponde a um utilizador SIGES válido (p.e. não tem código de aluno). */
public class InvalidSigesUserException extends TaskException {

	private static final long serialVersionUID = 1L;

	private final transient DIFRequest request;

	public InvalidSigesUserException(String message, Throwable cause, DIFRequest request) {
		super(message, cause);
		this.request = request;
	}

	/** O pedido em que o utilizador foi recusado. */
	public DIFRequest getRequest() {
		return request;
	}
}
