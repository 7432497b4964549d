package model.sie.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;
import tasks.sienet.baselogic.DadosInscricoes;

/** Processamento das inscrições em exame e das regras que lhes ficam por cumprir. */
public abstract class RegrasInscricaoExamesHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = RegrasInscricaoExamesData.class;

	public abstract ArrayList<RegrasInscricaoExamesData> processarInscricoesExame(String cdLectivo, Integer cdCurso,
			Long cdAluno, Integer cdGruAva, Integer cdAvalia, ArrayList<DadosInscricoes> dadosInscricoes)
			throws SQLException;
}
