package model.sia.dao;

import java.sql.SQLException;

import model.dao.BaseHome;

/** Acesso aos calendários de inscrição por número de aluno. */
public abstract class SIACalendarioInscricaoAlunoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = SIACalendarioInscricaoAlunoData.class;

	public abstract SIACalendarioInscricaoAlunoData getCalendariosInscricaoForAluno(Long cdAluno) throws SQLException;
}
