package tasks.sianet;

import tasks.sianet.data.SessionMatricula;

/** Documentos do comprovativo da matrícula online. */
public class ComprovativoMatriculaProcessor {

	/** Fase da matrícula: M (primeira matrícula) ou R (reinscrição). */
	public static String getFase(SessionMatricula sessionMatricula) {
		return sessionMatricula.isReinscricao() ? "R" : "M";
	}

	/**
	 * Se a fase da matrícula da sessão está entre as fases em que o documento é impresso (fasesImpressao: fases M/R
	 * separadas por vírgulas).
	 */
	public static boolean faseActivaImpressao(SessionMatricula sessionMatricula, String fasesImpressao) {
		for (String fase : fasesImpressao.split(","))
			if (fase.trim().equalsIgnoreCase(getFase(sessionMatricula)))
				return true;
		return false;
	}
}
