package model.siges.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import model.dao.BaseHome;

/**
 * Acesso aos dados de AlunoDeficiencias: o que as homes de cada base de dados implementam.
 */
public abstract class AlunoDeficienciasHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = AlunoDeficienciasData.class;

	public abstract ArrayList<AlunoDeficienciasData> findAllApoioDeficiencias() throws SQLException;

	public abstract ArrayList<AlunoDeficienciasData> findAllDeficiencias() throws SQLException;
}
