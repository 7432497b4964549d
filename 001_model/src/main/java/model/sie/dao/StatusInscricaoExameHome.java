package model.sie.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/** Acesso aos estados das inscrições em exame. */
public abstract class StatusInscricaoExameHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = StatusInscricaoExameData.class;

	/** Os estados do tipo dado (todos quando cdTipo é null). */
	public abstract ArrayList<StatusInscricaoExameData> findStatusInscricaoExames(String cdTipo) throws SQLException;
}
