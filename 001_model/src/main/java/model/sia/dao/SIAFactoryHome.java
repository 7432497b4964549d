package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

/** Ponto de acesso da matrícula online às homes do SIA, tal como os processos o chamam. */
public class SIAFactoryHome {

	private static final SIAFactoryHome factory = new SIAFactoryHome();

	public static SIAFactoryHome getFactory() {
		return factory;
	}

	/** Grava o documento final da matrícula e a data e o utilizador da sua impressão. */
	public void insertFinalDocument(DocumentosImprimirData docImp) throws SQLException {
		DocumentosImprimirOracleHome.getHome().insertFinalDocument(docImp);
	}

	/** Valida a pré-inscrição do aluno; devolve as mensagens de erro. */
	public ArrayList<String> validaMatricula(Boolean copiarHistorico, String cdLectivo, String periodo, Integer cdCurso,
			Long cdAluno, Integer anoSemestreCurso, Date dtInicial, Date dtFim, Boolean gerarcc, Boolean gerarPropinas,
			Boolean gerarRefMb, String tipoInscricao, Boolean gerarFactura, Boolean gerarFacturaPrestacao,
			Boolean executaValidacaoIniciais, Boolean executaValidacaoInscr) throws SQLException {
		return MatriculaOracleHome.getHome().validaMatricula(copiarHistorico, cdLectivo, periodo, cdCurso, cdAluno,
				anoSemestreCurso, dtInicial, dtFim, gerarcc, gerarPropinas, gerarRefMb, tipoInscricao, gerarFactura,
				gerarFacturaPrestacao, executaValidacaoIniciais, executaValidacaoInscr);
	}

	/** Valida (e gera) o pré-histórico do aluno no ano lectivo. */
	public void validaPreHistorico(String cdLectivo, Integer cdCurso, Long cdAluno, Long nrMatricula,
			boolean copiarPreHistorico) throws SQLException {
		MatriculaOracleHome.getHome().validaPreHistorico(cdLectivo, cdCurso, cdAluno, nrMatricula, copiarPreHistorico);
	}
}
