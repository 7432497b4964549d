/*
 * Reads schedule configuration rows from csh.t_configuracao_horario through one shared, lazily
 * created instance, either on their own or joined with hour descriptions. Each finder takes a
 * connection from SigesNetDataUtil and runs one prepared statement. It then closes the statement
 * and the connection in a finally block. The single-row finders keep at most the first matching
 * row. The list finders hand their query to processQuery, which binds the institution code first
 * and the academic-year code second.
 */
package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.utils.common.StringUtils;

public class ConfiguracaoHorarioOracleHome extends ConfiguracaoHorarioHome {

	/*
	 * singleton instance
	 */
	private static ConfiguracaoHorarioOracleHome instance=null;

	/**
	 * The method is synchronized on the class, so concurrent first calls create at most one
	 * instance, and every later call returns that same object.
	 */
	public static synchronized ConfiguracaoHorarioOracleHome getHome() {
		if (instance==null) {
			synchronized( ConfiguracaoHorarioOracleHome.class) {
				if (instance == null) {
					synchronized( ConfiguracaoHorarioOracleHome.class) {
						instance=  new ConfiguracaoHorarioOracleHome();
					}
				}
			}
		}
		return instance;
	}

	/*
	 * Particular clause definitions
	 */
	private final String C_CAMPO_REF=" campo_referencia = ? ";

	/*
	 * QUERY´s DEFINITION
	 */
	private final String Q_BASE_FINDER=" select cd_instituicao as CdInstituicao, "
										+ " cd_lectivo as CdLectivo, "
										+ " dia_semana as DiaSemana, "
										+ " hora_inicio as HoraInicio, "
										+ " campo_referencia as CampoReferencia, "
										+ " duracao_celula as DuracaoCelula, "
										+ " celula_disponivel as CelulaDisponivel, "
										+ " aviso as Aviso "
										+ " from csh.t_configuracao_horario ";

	/**
	 * Q_BASE_FINDER ends with a space, which keeps the appended where clause a separate token; the
	 * single placeholder takes the reference value.
	 */
	private final String Q_FIND_BY_CAMPO_REF=Q_BASE_FINDER+" where "+C_CAMPO_REF;

	/**
	 * {@see model.csh.dao.ConfiguracaoHorarioHome#findConfiguracaoHorario(Integer)}
	 */
	@Override
	public ConfiguracaoHorarioData findConfiguracaoHorario(Integer campoReferencia) throws SQLException {

        // Returns null when no row matches. When several rows share the reference value, only the
        // first one read is converted, and which row that is is not fixed because the query has no
        // order by.
        ConfiguracaoHorarioData res=null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try { /* ... identificar a conexao... */
			conn=SigesNetDataUtil.getSigesConnection();

            prepStat = conn.prepareStatement(Q_FIND_BY_CAMPO_REF);
			// The Integer is unboxed here, so a null argument throws NullPointerException before
			// the query runs.
			prepStat.setInt(1, campoReferencia);
            ResultSet resSet = prepStat.executeQuery();

            if (resSet.next()) {
                res = (ConfiguracaoHorarioData) curRowData(resSet, DATA_OBJECT_CLASS);
            }
      } finally {
			// Failures while closing are swallowed so they cannot replace an exception raised in
			// the try block. Under JDBC, closing the statement also closes its result set, and the
			// statement is closed before the connection that owns it.
			try { if (prepStat!=null) prepStat.close(); } catch (Throwable e) {};
            try { if (conn!=null) conn.close(); } catch (Throwable e) {};
      }
      return res;
	}


	/**
	 * configuracoes de horario (dia, hora, duracao e disponibilidade da celula)
	 */
	private final String Q_SELECT_CONFIGURACOES = "SELECT  DIA_SEMANA AS DiaSemana,"
														+ "HORA_INICIO AS HoraInicio, "
														+ "DURACAO_CELULA AS DuracaoCelula, "
														+ "CELULA_DISPONIVEL AS CelulaDisponivel "
													+ "FROM CSH.T_CONFIGURACAO_HORARIO "
													+ "WHERE CD_INSTITUICAO = ? "
													+ "AND CD_LECTIVO = ? "
													+ "order by dia_semana , hora_inicio";
	
	/**
	 * {@see model.csh.dao.ConfiguracaoHorarioHome#findConfiguracoes(Integer, String)}
	 */
	@Override
	public ArrayList<ConfiguracaoHorarioData> findConfiguracoes(Integer codInstituicao, String anoLectivo)
			throws SQLException {
		// Rows come back ordered by weekday and then by start hour, and each carries only the four
		// selected values.
		return processQuery(Q_SELECT_CONFIGURACOES, codInstituicao, anoLectivo, null);
	}


	/**
	 * dias da semana configurados, com a respectiva descricao
	 */
	private final String Q_SELECT_DIAS_SEMANA = "SELECT DISTINCT DIA_SEMANA AS DiaSemana,"
														+ "MANU_CSH.DESCRICAO_DIA_SEMANA(DIA_SEMANA,'PT') AS DescDiaSemana "
													+ "FROM CSH.T_CONFIGURACAO_HORARIO "
													+ "WHERE CD_INSTITUICAO = ? "
													+ "AND CD_LECTIVO = ?  "
													+ "ORDER BY DIA_SEMANA";
	
	/**
	 * {@see model.csh.dao.ConfiguracaoHorarioHome#findDiasSemana(Integer, String, String)}
	 */
	@Override
	public ArrayList<ConfiguracaoHorarioData> findDiasSemana(Integer codInstituicao, String anoLectivo, String language)
			throws SQLException {
		// The language code is upper-cased, any single quote in it is doubled, and the quoted
		// result replaces the 'PT' literal in the query text, so en gives 'EN' and o'x gives
		// 'O''X'. A null or empty language leaves 'PT' in place.
		return processQuery(
				Q_SELECT_DIAS_SEMANA.replace("'PT'", 	((StringUtils.isNotEmpty(language)) 
														? ("'"+(language.toUpperCase().replace("'", "''"))+"'")
														: "'PT'"
														)
										), 
				codInstituicao, anoLectivo, language);
	}


	/**
	 * horas de inicio configuradas, com a respectiva descricao
	 */
	private final String Q_SELECT_HORAS =  "SELECT DISTINCT "
												+ "C.HORA_INICIO as HoraInicio, "
												+ "D.DESCRICAO_HORA AS DescHoraInicio "
											+ "FROM CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DESCRICAO_HORAS D "
											+ "WHERE C.CD_INSTITUICAO = D.CD_INSTITUICAO "
											+ "AND C.CD_LECTIVO = D.CD_LECTIVO "
											+ "AND C.HORA_INICIO = D.HORA "
											+ "AND C.CD_INSTITUICAO = ? "
											+ "AND C.CD_LECTIVO = ? "
											+ "ORDER BY C.HORA_INICIO";
			
	/**
	 * {@see model.csh.dao.ConfiguracaoHorarioHome#findHoras(Integer, String)}
	 */
	@Override
	public ArrayList<ConfiguracaoHorarioData> findHoras(Integer codInstituicao, String anoLectivo)
			throws SQLException {
		// Because of the join, only start hours that also have a description row for the same
		// institution and year are returned, each once and in ascending order.
		return processQuery(Q_SELECT_HORAS, codInstituicao, anoLectivo, null);
	}


	/**
	 * Binds four parameters in this order: institution, academic year, weekday and start hour.
	 */
	private final String Q_FIND_BY_PK=Q_BASE_FINDER+" where CD_INSTITUICAO = ? and CD_LECTIVO = ? and DIA_SEMANA = ? and HORA_INICIO = ?";

	/**
	 * {@see model.csh.dao.ConfiguracaoHorarioHome#findPrimaryKey(Integer, String, Integer, Integer)}
	 */
	@Override
	public ConfiguracaoHorarioData findPrimaryKey(Integer cdInstituic, String cdLectivo, Integer diaSemana, Integer hrInicio) throws SQLException {
        ConfiguracaoHorarioData res=null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try { /* ... identificar a conexao... */
			conn=SigesNetDataUtil.getSigesConnection();

            prepStat = conn.prepareStatement(Q_FIND_BY_PK);

			// The counter keeps the bind positions in step with the placeholder order of
			// Q_FIND_BY_PK. Each Integer argument is unboxed, so a null one throws
			// NullPointerException.
			int i=1;
			prepStat.setInt(i++, cdInstituic);
			prepStat.setString(i++, cdLectivo);
			prepStat.setInt(i++, diaSemana);
			prepStat.setInt(i++, hrInicio);

            ResultSet resSet = prepStat.executeQuery();

            if (resSet.next()) {
                res = (ConfiguracaoHorarioData) curRowData(resSet, DATA_OBJECT_CLASS);
            }
      } finally {
          try { if (prepStat!=null) prepStat.close(); } catch (Throwable e) {};
          try { if (conn!=null) conn.close(); } catch (Throwable e) {};
      }
      return res;
	}

	
	/**
	 * EXecuta as queries simples para Configurações.
	 */
	private ArrayList<ConfiguracaoHorarioData> processQuery (String query, Integer codInstituicao, String anoLectivo, String language) 
	throws SQLException {
		// Any query passed here must have exactly two placeholders, with the institution first and
		// the academic year second, because that is how they are bound below.
		ArrayList<ConfiguracaoHorarioData> res=new ArrayList<ConfiguracaoHorarioData>();
        Connection conn = null;
        PreparedStatement prepStat = null;

        try { /* ... identificar a conexao... */
			conn=SigesNetDataUtil.getSigesConnection();

			int pos=1;
			/* definir queryStat */
			prepStat=conn.prepareStatement(query);

			prepStat.setInt(pos++,codInstituicao);
			prepStat.setString(pos++,anoLectivo);

            ResultSet resSet = prepStat.executeQuery();
			// The list from curListRowsData replaces the initial empty list, and it is read before
			// the finally block closes the statement.
			res=(ArrayList<ConfiguracaoHorarioData>) curListRowsData(resSet, DATA_OBJECT_CLASS);

		} finally {
			try { if (prepStat!=null) prepStat.close(); } catch (Throwable e) {};
			try { if (conn!=null) conn.close(); } catch (Throwable e) {};
		}
		return res;
	}
	
	
}
