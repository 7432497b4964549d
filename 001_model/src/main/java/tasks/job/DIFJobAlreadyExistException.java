package tasks.job;

/** Já existe no pool um job com a chave pedida. */
public class DIFJobAlreadyExistException extends Exception {

	private static final long serialVersionUID = 1L;

	public DIFJobAlreadyExistException(String key) {
		super("Job " + key + " already exists");
	}
}
