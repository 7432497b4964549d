package controller.exceptions;

/** Erro de uma tarefa (business logic) que a impede de continuar; o framework mostra a mensagem ao utilizador. */
public class TaskException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public TaskException(String message) {
		super(message);
	}

	public TaskException(Throwable cause) {
		super(cause);
	}

	public TaskException(String message, Throwable cause) {
		super(message, cause);
	}
}
