package model.siges.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import model.dao.BaseHome;

/**
 * Acesso aos dados de TiposId: o que as homes de cada base de dados implementam.
 */
public abstract class TiposIdHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = TiposIdData.class;

	public abstract ArrayList<TiposIdData> findAllTiposIdentificacao() throws SQLException;

	public abstract TiposIdData findTiposIdById(Integer tiposId) throws SQLException;
}
