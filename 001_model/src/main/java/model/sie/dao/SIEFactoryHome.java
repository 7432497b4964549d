package model.sie.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import util.sql.OrderByClause;

/** Ponto de acesso das tarefas de inscrição em exames às homes do SIE. */
public class SIEFactoryHome {

	private static final SIEFactoryHome factory = new SIEFactoryHome();

	public static SIEFactoryHome getFactory() {
		return factory;
	}

	/** As inscrições do aluno em exames até ao ano lectivo dado, nos períodos dados (chaves do mapa). */
	public ArrayList<InscricaoExamesDiscipData> getInscricaoExames(String cdLectivo, HashMap<String, String> periodos,
			Long cdAluno, Integer cdCurso, OrderByClause orderBy) throws SQLException {
		return InscricaoExamesDiscipOracleHome.getHome().findInscricaoExames(cdLectivo, periodos, cdAluno, cdCurso, null,
				null, null, orderBy);
	}

	/** O (primeiro) estado de inscrição em exame do tipo dado, ou null quando não há. */
	public StatusInscricaoExameData getStatusInscricaoExames(String cdTipo) throws SQLException {
		ArrayList<StatusInscricaoExameData> status = StatusInscricaoExameOracleHome.getHome().findStatusInscricaoExames(cdTipo);
		return status.isEmpty() ? null : status.get(0);
	}
}
