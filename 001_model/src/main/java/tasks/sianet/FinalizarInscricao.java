package tasks.sianet;

/** Finalização da inscrição na matrícula online. */
public class FinalizarInscricao {

	/** Identificador, nos documentos da matrícula, do comprovativo de morada enviado à CGD. */
	public static final String COMPROVATIVO_MORADA_CGD_DOCUMENT_ID = "COMPROVATIVO_MORADA_CGD";
}
