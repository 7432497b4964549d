/*
 * Abstract contract for finding and counting salas by description, by code, by occupation key, or
 * by availability for a given day and duration. countSalas returns a primitive long, while
 * countSalasDisponiveis returns a boxed Long. countSalasDisponiveis takes the same filters as the
 * campoReferencia overload of findSalasDisponiveis, without the OrderByClause. findSalaOcupada
 * uses the same key types as OcupacoesHome.findById.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import model.dao.BaseHome;

import util.sql.OrderByClause;

public abstract class SalaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = SalaData.class;

	public abstract long countSalas(String descricao) throws SQLException;

	public abstract Long countSalasDisponiveis(Long campoReferencia, Timestamp dia, Integer duracao, boolean aulasSobrepostas) throws SQLException;

	public abstract SalaData findById(Integer cdSala) throws SQLException;

	public abstract SalaData findSalaOcupada(Long campoReferencia, Timestamp dtOcupacao, Integer nrOcupacacao) throws SQLException;

	public abstract List<SalaData> findSalas(String descricao, OrderByClause orderBy) throws SQLException;

	public abstract List<SalaData> findSalasDisponiveis(Integer cdInstituicao, String cdLectivo, Integer horaInicio, Timestamp dia, Integer duracao, OrderByClause orderBy) throws SQLException;

	public abstract List<SalaData> findSalasDisponiveis(Long campoReferencia, Timestamp dia, Integer duracao, boolean aulasSobrepostas, OrderByClause orderBy) throws SQLException;
}
