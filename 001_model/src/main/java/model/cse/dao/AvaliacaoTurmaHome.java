package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/** Acesso às épocas de avaliação. */
public abstract class AvaliacaoTurmaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = AvaliacaoTurmaData.class;

	/** As épocas publicadas em que o aluno se pode inscrever no ano lectivo (tem inscrições nesse ano). */
	public abstract ArrayList<AvaliacaoTurmaData> findEpocasDisponiveis(String cdLectivo, String cdCurso, String cdAluno)
			throws SQLException;
}
