package model.siges.dao;

import java.sql.SQLException;
import java.util.List;
import model.dao.BaseHome;

/**
 * Acesso aos dados de Ciclo: o que as homes de cada base de dados implementam.
 */
public abstract class CicloHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = CicloData.class;

	public abstract List<CicloData> findAllCiclos() throws SQLException;

	public abstract CicloData findCicloById(String cicloId, String language) throws SQLException;

	public abstract List<CicloData> findCiclos(Integer codeCurso, Integer codePlano, Integer codeRamo, Integer anoCurricular, String language) throws SQLException;

	public abstract List<CicloData> findCiclos(String graus, Integer codeCurso, Integer codePlano, Integer codeRamo, Integer anoCurricular, String language) throws SQLException;
}
