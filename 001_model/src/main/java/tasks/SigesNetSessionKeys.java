package tasks;

/** As chaves dos valores que as tarefas guardam na sessão. */
public final class SigesNetSessionKeys {

	/** Código do ano lectivo corrente (String). */
	public static final String CD_LECTIVO = "CD_LECTIVO";

	/** Descrição do ano lectivo corrente (String). */
	public static final String DESC_LECTIVO = "DESC_LECTIVO";

	/** Períodos do ano lectivo corrente: código da duração -> descrição (HashMap<String, String>). */
	public static final String PERIODOS = "PERIODOS";

	private SigesNetSessionKeys() {
	}
}
