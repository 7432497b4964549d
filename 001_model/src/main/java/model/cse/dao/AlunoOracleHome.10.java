package model.cse.dao;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import model.SigesNetDataUtil;

import pt.digitalis.siges.entities.config.NetpaComQuestIntegrationConfiguration;
import pt.digitalis.utils.config.ConfigurationException;

import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;

public class AlunoOracleHome extends AlunoHome {

	/**
	 *	Metodo de processamento dos alunos do integrator de dynamic groups em ORACLE
	 */
	@Override
	public ArrayList<AlunoData> processAlunos(String anoLectivoActual, String periodoActual,
			Integer cdCurso, Long cdAluno, HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSets) throws SQLException, ConfigurationException {
		
		ArrayList<AlunoData> res = new ArrayList<AlunoData>();
				
		Connection conn = null;
		PreparedStatement prepStat = null;

		String query = null;
		NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();
		
		// cada grupo e unido aos restantes com UNION; os itens de um mesmo grupo sao intersectados
		while (dynamicGroupSets.size() > 0) {
			
			HashSet<DynamicItemInfo> dynamicGroupSet = dynamicGroupSets.remove(dynamicGroupSets.keySet().iterator().next());
			
			if (query == null) {
				query = " ( ";
			} else {
				query += " ) UNION ( ";
			}
			
			Iterator<DynamicItemInfo> dynamicGroupIterator = dynamicGroupSet.iterator();
			for (int i = 0 ; i < dynamicGroupSet.size() ; i++) {
				
				DynamicItemInfo dynamicItemInfo = dynamicGroupIterator.next();
				
				if (i > 0) {
				    query += " INTERSECT ";
				} 
				
				if (dynamicItemInfo.getItemId().intValue() == 1) {
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A WHERE ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " CD_CURSO BETWEEN " + dynamicItemInfo.getValue() + " AND " + dynamicItemInfo.getEndValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " CD_CURSO =  " + dynamicItemInfo.getValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " CD_CURSO =  " + dynamicItemInfo.getEndValue();
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 2) {
					query += "SELECT I.CD_CURSO AS CdCurso, I.CD_ALUNO AS CdAluno FROM CSE.T_INSCRI I WHERE CD_STATUS = 1 ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_DISCIP BETWEEN " + dynamicItemInfo.getValue() + " AND " + dynamicItemInfo.getEndValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " AND CD_DISCIP =  " + dynamicItemInfo.getValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_DISCIP =  " + dynamicItemInfo.getEndValue();
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 3) {
					query += "SELECT H.CD_CURSO AS CdCurso, H.CD_ALUNO AS CdAluno FROM HISTALUN H WHERE CD_LECTIVO = '" + "#ano_lectivo_actual#" + "' AND CD_ACT_CSE = 'S' ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_A_S_CUR BETWEEN " + dynamicItemInfo.getValue() + " AND " + dynamicItemInfo.getEndValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " AND CD_A_S_CUR =  " + dynamicItemInfo.getValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_A_S_CUR =  " + dynamicItemInfo.getEndValue();
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 4) {
					query += "SELECT H.CD_CURSO AS CdCurso, H.CD_ALUNO AS CdAluno FROM HISTALUN H WHERE CD_ACT_CSE = 'S' ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_LECTIVO BETWEEN '" + dynamicItemInfo.getValue() + "' AND '" + dynamicItemInfo.getEndValue() + "'";
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " AND CD_LECTIVO =  '" + dynamicItemInfo.getValue() + "'";
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_LECTIVO =  '" + dynamicItemInfo.getEndValue() + "'";
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 5) {
					query += " SELECT cdCurso AS CdCurso,  cdAluno AS CdAluno FROM (\n" + 
						     "                SELECT  A.CD_CURSO AS cdCurso ,\n" + 
						     "                A.CD_ALUNO AS cdAluno  ,\n" + 
						     "                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(A.cd_curso, A.cd_aluno,null,'P','T','T',(SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA) ) AS DIVIDA\n" + 
						     "                FROM ALUNOS A\n" + 
						     "                WHERE A.SUSPENSO = 'N'\n" + 
						     "        ) WHERE DIVIDA = 'N' ";
				} else if (dynamicItemInfo.getItemId().intValue() == 6) {
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A, CSE.T_CURSOS C WHERE A.CD_CURSO = C.CD_CURSO AND C.CD_PUBLICO='S' ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_INSTITUIC BETWEEN " + dynamicItemInfo.getValue() + " AND " + dynamicItemInfo.getEndValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " AND CD_INSTITUIC =  " + dynamicItemInfo.getValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_INSTITUIC =  " + dynamicItemInfo.getEndValue();
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 7) {
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A, CSE.T_CURSOS C WHERE A.CD_CURSO = C.CD_CURSO AND C.CD_PUBLICO='S'  ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_GRAU1 BETWEEN '" + dynamicItemInfo.getValue() + "' AND '" + dynamicItemInfo.getEndValue() + "'";
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " AND CD_GRAU1 =  '" + dynamicItemInfo.getValue() + "'";
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_GRAU1 =  '" + dynamicItemInfo.getEndValue() + "'";
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 8) {
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_SITALUNO A WHERE "
							+ "CD_LECTIVO = '#ano_lectivo_actual#' AND "
							+ "CD_DURACAO = '#periodo_actual#' AND "
							+ "SYSDATE BETWEEN NVL(DT_INI_SIT,SYSDATE) AND NVL(DT_FIM_SIT,SYSDATE) "
							+ "AND A.CD_PUBLICO='S' ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_SIT_ALU BETWEEN " + dynamicItemInfo.getValue() + " AND " + dynamicItemInfo.getEndValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " ANd CD_SIT_ALU =  " + dynamicItemInfo.getValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_SIT_ALU =  " + dynamicItemInfo.getEndValue();
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 9) {
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_TIPALUNO A WHERE "
						+ "CD_LECTIVO = '#ano_lectivo_actual#' AND "
						+ "CD_DURACAO = '#periodo_actual#' AND "
						+ "SYSDATE BETWEEN NVL(DT_INI_TIP,SYSDATE) AND NVL(DT_FIM_TIP,SYSDATE) "
						+ "AND A.CD_PUBLICO='S' ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_TIP_ALU BETWEEN " + dynamicItemInfo.getValue() + " AND " + dynamicItemInfo.getEndValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " AND CD_TIP_ALU =  " + dynamicItemInfo.getValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " AND CD_TIP_ALU =  " + dynamicItemInfo.getEndValue();
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 10) {
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A  WHERE ";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " CD_SITUA_FIN BETWEEN " + dynamicItemInfo.getValue() + " AND " + dynamicItemInfo.getEndValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " CD_SITUA_FIN =  " + dynamicItemInfo.getValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " CD_SITUA_FIN =  " + dynamicItemInfo.getEndValue();
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 11) {
					query += "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A, SIGES.T_INDIVIDUO I "
							+ "WHERE A.ID_INDIVIDUO = I.ID_INDIVIDUO AND";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " ESTADO_DADOS BETWEEN " + dynamicItemInfo.getValue() + " AND " + dynamicItemInfo.getEndValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						query += " ESTADO_DADOS =  " + dynamicItemInfo.getValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						query += " ESTADO_DADOS =  " + dynamicItemInfo.getEndValue();
					}						
				} else if (dynamicItemInfo.getItemId().intValue() == 21) {
					query += 
			  		" SELECT DISTINCT A.CD_CURSO AS CdCurso,  A.CD_ALUNO AS CdAluno FROM CSE.T_SITALUNO A " +
					" WHERE A.CD_LECTIVO = '#ano_lectivo_actual#' AND A.CD_DURACAO = '#periodo_actual#'#situacao#" +
					" UNION " +
					" SELECT DISTINCT A.CD_CURSO AS CdCurso,  A.CD_ALUNO AS CdAluno FROM CSE.T_SITALUNO A " +
					" WHERE A.CD_LECTIVO = '#ano_lectivo_actual#' AND A.CD_DURACAO IN " + 
					"  \t(SELECT CD_DURACAO " +
					" FROM CSE.T_TBPERIODOLECTIVO P WHERE " + 
					" P.CD_LECTIVO = '#ano_lectivo_actual#' AND P.DT_FIM <= " + 
					"\t(SELECT P.DT_INICIO FROM CSE.T_TBPERIODOLECTIVO P WHERE " + 
					"\tP.CD_LECTIVO = '#ano_lectivo_actual#'" +
					"\tAND P.CD_DURACAO = '#periodo_actual#' )) #situacao#";
					String situacao = "";
					if (dynamicItemInfo.getValue() != null && dynamicItemInfo.getEndValue() != null
							&& !"".equals(dynamicItemInfo.getValue()) && !"".equals(dynamicItemInfo.getEndValue())) {
						situacao += " AND CD_SIT_ALU BETWEEN " + dynamicItemInfo.getValue() + " AND " + dynamicItemInfo.getEndValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getValue())) {
						situacao += " ANd CD_SIT_ALU =  " + dynamicItemInfo.getValue();
					} else if (dynamicItemInfo.getValue() != null && !"".equals(dynamicItemInfo.getEndValue())) {
						situacao += " AND CD_SIT_ALU =  " + dynamicItemInfo.getEndValue();
					}
					query = query.replaceAll("#situacao#", situacao);
				} else if (dynamicItemInfo.getItemId().intValue() == 22) {   // Devedor
					query += 
					    "   SELECT cdCurso AS CdCurso,  cdAluno AS CdAluno FROM (\n" + 
						"                SELECT  CC.CD_CURSO AS cdCurso ,\n" + 
						"                CC.CD_ALUNO AS cdAluno  ,\n" + 
						"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(cc.cd_curso, cc.cd_aluno,null,'P','T','T',(SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA)) AS DIVIDA\n" + 
						"                FROM CXA.T_CONTASCORRENTES CC\n" + 
						"                WHERE CC.CC_TYPE = 'A'\n" + 
						"                AND CC.CD_ESTADO = 'A'\n" + 
						"        ) WHERE DIVIDA = 'S'";
				}  else if (dynamicItemInfo.getItemId().intValue() == 23) {   // Devedor propinas
					query += 
					    "   SELECT cdCurso AS CdCurso,  cdAluno AS CdAluno FROM (\n" + 
						"                SELECT  CC.CD_CURSO AS cdCurso ,\n" + 
						"                CC.CD_ALUNO AS cdAluno  ,\n" + 
						"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(cc.cd_curso, cc.cd_aluno,null,'E','T', NULL, (SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA) ) AS DIVIDA\n" + 
						"                FROM CXA.T_CONTASCORRENTES CC\n" + 
						"                WHERE CC.CC_TYPE = 'A'\n" + 
						"                AND CC.CD_ESTADO = 'A'\n" + 
						"        ) WHERE DIVIDA = 'S'";
				}  else if (dynamicItemInfo.getItemId().intValue() == 24) {    // Devedor multas
					query += 
					 " SELECT cdCurso AS CdCurso,  cdAluno AS CdAluno FROM (\n" + 
						"                SELECT  CC.CD_CURSO AS  cdCurso ,\n" + 
						"                CC.CD_ALUNO AS  cdAluno ,\n" + 
						"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(cc.cd_curso, cc.cd_aluno,null,'M','T', NULL , (SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA) ) AS DIVIDA\n" + 
						"                FROM CXA.T_CONTASCORRENTES CC\n" + 
						"                WHERE CC.CC_TYPE = 'A'\n" + 
						"                AND CC.CD_ESTADO = 'A'\n" + 
						"        ) WHERE DIVIDA = 'S'";
				}  else if (dynamicItemInfo.getItemId().intValue() == 25) {    // Adimplente
					query += 
					    "   SELECT cdCurso AS CdCurso,  cdAluno AS CdAluno FROM (\n" + 
						"                SELECT  A.CD_CURSO AS cdCurso ,\n" + 
						"                A.CD_ALUNO AS cdAluno  ,\n" + 
						"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(A.cd_curso, A.cd_aluno,null,'E','T' , NULL, (SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA)  ) AS DIVIDA\n" + 
						"                FROM ALUNOS A\n" + 
						"                WHERE A.SUSPENSO = 'N'\n" + 
						"        ) WHERE DIVIDA = 'N'";
				} else if ((dynamicItemInfo.getItemId().intValue() == 26) || //Inquerito por Obrigatórios Preenchidos
					       (dynamicItemInfo.getItemId().intValue() == 27) ||  // Inquerito por Preenchidos
					       (dynamicItemInfo.getItemId().intValue() == 28) ||  // Inquerito por Obrigatórios por preencher
					       (dynamicItemInfo.getItemId().intValue() == 29)) {  // Inquerito por Preencher
					String queryPart = "SELECT to_number(CD_CURSO) AS CdCurso , to_number(CD_ALUNO) AS CdAluno FROM (\n" + 
							"SELECT REPLACE(REGEXP_SUBSTR(PROFILE_INSTANCE.PARAMETER_LIST, 'cd_aluno=[0-9A-Z]+'), 'cd_aluno=') AS CD_ALUNO ,\n" + 
							"REPLACE(REGEXP_SUBSTR(PROFILE_INSTANCE.PARAMETER_LIST, 'cd_curso=[0-9A-Z]+'), 'cd_curso=') AS CD_CURSO\n" + 
							",sum(decode(SURVEY_INSTANCE.STATE_ID,1,1,3,1,0)) TOTAL_INQ_POR_PREENCHER \n" + 
							",sum(decode(SURVEY.IS_MANDATORY || SURVEY_INSTANCE.STATE_ID,'Y1',1,'Y3',1,0)) TOTAL_INQ_OBRIGAT_POR_PREENC\n" + 
							"  FROM COMQUEST.SURVEY_INSTANCE SURVEY_INSTANCE ,\n" + 
							"COMQUEST.SURVEY SURVEY, COMQUEST.PROFILE_INSTANCE PROFILE_INSTANCE, COMQUEST.ACCOUNT_PROFILE AC\n" + 
							"WHERE SURVEY_INSTANCE.SURVEY_ID = SURVEY.ID\n" + 
							"AND SURVEY_INSTANCE.PROFILE_INSTANCE_ID = PROFILE_INSTANCE.ID\n" + 
							"AND PROFILE_INSTANCE.ACCOUNT_PROFILE_ID = AC.ID\n" + 
							"AND SURVEY.IS_ACTIVE = 'Y'\n" + 
							"AND (NVL(START_DATE,SYSDATE) <= SYSDATE AND NVL(END_DATE,SYSDATE) >= TRUNC(SYSDATE))\n" + 
							"AND UPPER(PROFILE_INSTANCE.PARAMETER_LIST) LIKE '%CD_ALUNO%CD_CURSO%'\n" + 
							" #ACCOUNT_ID#\n" +
							" #PARAMETER_LIST#\n" +
							"group by REPLACE(REGEXP_SUBSTR(PROFILE_INSTANCE.PARAMETER_LIST, 'cd_aluno=[0-9A-Z]+'), 'cd_aluno='),\n" + 
							"REPLACE(REGEXP_SUBSTR(PROFILE_INSTANCE.PARAMETER_LIST, 'cd_curso=[0-9A-Z]+'), 'cd_curso=')\n" + 
							") WHERE 1 = 1\n ";								
					queryPart = queryPart.replace("#ACCOUNT_ID#", conf.getCodigoContaComQuest() != null ? " AND AC.ACCOUNT_ID = " + conf.getCodigoContaComQuest().toString() : "");
					queryPart = queryPart.replace("#PARAMETER_LIST#", (cdCurso != null && cdAluno != null) ? " AND PROFILE_INSTANCE.PARAMETER_LIST = 'cd_aluno=" + cdAluno + ",cd_curso=" + cdCurso +"' ": "");
					if ((dynamicItemInfo.getItemId().intValue() == 26)) {
						queryPart += " AND TOTAL_INQ_OBRIGAT_POR_PREENC =  0 ";
					} else if ((dynamicItemInfo.getItemId().intValue() == 27)) {
						queryPart += " AND TOTAL_INQ_POR_PREENCHER =  0 ";
					} else if ((dynamicItemInfo.getItemId().intValue() == 28)) {
						queryPart += " AND TOTAL_INQ_OBRIGAT_POR_PREENC <>  0 ";
					} else if ((dynamicItemInfo.getItemId().intValue() == 29)) {
						queryPart += " AND TOTAL_INQ_POR_PREENCHER <>  0 ";
					}
					query += queryPart;
				} else if ((dynamicItemInfo.getItemId().intValue() == 30)) {   // Todos os alunos
					query += " SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS A WHERE A.Suspenso = 'N' ";
				} else if ((dynamicItemInfo.getItemId().intValue() == 31)) {   // Alunos de candidaturas de sistemas abertos
					query += " SELECT H.CD_CURSO AS CdCurso , H.CD_ALUNO AS\n" + 
							"            CdAluno  FROM HISTALUN H, SIA_OPTICO.t_Matriculas_Sia_Opt M\n" + 
							"              WHERE  H.Cd_Lectivo = M.Cd_Lectivo\n" + 
							"              AND H.Cd_Curso = M.Cd_Curso\n" + 
							"              AND H.Cd_Aluno = M.Cd_Aluno\n" +
							"              AND M.Cd_Lectivo = '" + dynamicItemInfo.getValue() + "'";
				} else if ((dynamicItemInfo.getItemId().intValue() == 32)) { // Todos os alunos não devedores
					query += " SELECT cdCurso AS CdCurso,  cdAluno AS CdAluno FROM (\n" + 
							"                SELECT  A.CD_CURSO AS cdCurso ,\n" + 
							"                A.CD_ALUNO AS cdAluno  ,\n" + 
							"                CXA.P_MANU_CXA.VALIDA_DIVIDA_ALUNO(A.cd_curso, A.cd_aluno,null,'T','X','A',(SELECT NVL(MAX(VALOR_VLD_DIV), 0) FROM CONFIG_CXA) ) AS DIVIDA\n" + 
							"                FROM ALUNOS A\n" + 
							"                WHERE A.SUSPENSO = 'N'\n" + 
							"        ) WHERE DIVIDA = 'N' ";
							
				} else {
					return res;
				}
 				
			}
		}

		query += ")";
		
		if ((cdCurso != null) && (cdAluno != null)) {
			query = "SELECT  CDCURSO AS CdCurso, CDALUNO AS CdAluno FROM (" + query + ") WHERE  CDCURSO=?  AND CDALUNO = ?";
		}
		
		if (((anoLectivoActual == null) && (query.contains("#ano_lectivo_actual#"))) ||
			((periodoActual == null) && (query.contains("#periodo_actual#")))) {
			throw new SQLException(" No existe ano lectivo definido!");
		}
		
		query = query.replaceAll("#ano_lectivo_actual#", anoLectivoActual);
		query = query.replaceAll("#periodo_actual#", periodoActual);
		
		try {
			int pos = 1;
			
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(query);
			
			if (((cdCurso != null) && (cdAluno != null))) {
				prepStat.setInt(pos++, cdCurso.intValue());
				prepStat.setLong(pos++, cdAluno.intValue());
			}
			
			ResultSet resSet = prepStat.executeQuery();
			
			while (resSet.next()) {
				AlunoData aluno = new AlunoData();
				aluno.setCdCurso(resSet.getObject("CdCurso").toString());
				aluno.setCdAluno(resSet.getObject("CdAluno").toString());
				res.add(aluno);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
				
			}
			
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
				
			}
		}
		
		return res;

	}

}
